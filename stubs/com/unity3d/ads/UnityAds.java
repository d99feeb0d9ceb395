/*
 * Stand-in for the Unity Ads SDK (ad services are not rebuilt). initialize with a game id makes
 * ready every placement that isReady was asked about (an empty id is none); a show of a ready
 * placement starts and completes, one of a placement that is not ready reports an error and
 * finishes with ERROR.
 * Callbacks go to the listener of the last initialize, on the main thread, as the SDK's do.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError { SHOW_ERROR }

    private static final Set<String> asked = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        if (!placementId.isEmpty()) {
            asked.add(placementId);
        }
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        if (gameId.isEmpty()) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (String placementId : asked.toArray(new String[0])) {
                    if (ready.add(placementId)) {
                        listener.onUnityAdsReady(placementId);
                    }
                }
            }
        });
    }

    public static void show(Activity activity, final String placementId) {
        final IUnityAdsListener shownTo = listener;
        if (shownTo == null) {
            return;
        }
        final boolean isReady = ready.contains(placementId);
        post(new Runnable() {
            @Override
            public void run() {
                if (isReady) {
                    shownTo.onUnityAdsStart(placementId);
                    shownTo.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                } else {
                    shownTo.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
                    shownTo.onUnityAdsFinish(placementId, FinishState.ERROR);
                }
            }
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
