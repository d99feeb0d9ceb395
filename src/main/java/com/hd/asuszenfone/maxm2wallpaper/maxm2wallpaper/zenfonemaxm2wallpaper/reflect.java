/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads. The network
 * is picked by matching the name passed to setAdNetwork against names that loadSettings reads from
 * the "chaitan" preferences, and both must run before any load. preloadAd fills one set of slots
 * that isAdReady polls and startAd shows, while loadAd fills a second set and shows it through
 * showRewardedAd once it has loaded. A nonzero creditors value routes display through the baskets
 * activity and onAdResult, and the static fromResult flag tells showLoadedAd which slot set to
 * use. Per-day counters are kept in the same preferences.
 */
package com.hd.asuszenfone.maxm2wallpaper.maxm2wallpaper.zenfonemaxm2wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Holds only static members, so every caller shares one set of ad slots, activities, placements
 * and preference handle.
 */
public class reflect {

   /**
    * AdMob slot filled by preloadAd; isAdReady checks it, and showLoadedAd shows it when
    * fromResult is false.
    */
   public static com.google.android.gms.ads.InterstitialAd admobInterstitialPublic;
    /**
     * AdMob slot filled by loadAd and shown by showLoadedAd when fromResult is true.
     */
    private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Facebook slot filled by loadAd and used when fromResult is true.
     */
    private static InterstitialAd facebookInterstitialAlt;
    /**
     * Facebook slot filled by preloadAd, checked by isAdReady and used when fromResult is false.
     */
    private static InterstitialAd facebookInterstitial;

    /**
     * Game and placement ids that loadAd parses from an interId of the form gameId#placementId;
     * showLoadedAd shows this placement when fromResult is true.
     */
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    /**
     * The same pair as parsed by preloadAd; isAdReady and the fromResult false path of
     * showLoadedAd read the placement id.
     */
    public static String unityGameIdStored = "";
    public static String unityPlacementIdStored = "";

    private static AdRequest adRequest;
    /**
     * Last activity given to loadAd or preloadAd, used as the toast context in their listeners and
     * in showRewardedAd.
     */
    private static Context activityContext;
    /**
     * Application context of the activity last passed to startAd; it stays null until startAd
     * runs, though isAdReady and showLoadedAd also toast with it.
     */
    private static Context appContext;
    /**
     * Set by loadAd and preloadAd. isAdReady and startAd accept only an activity whose local class
     * name matches this one, and Unity shows and the baskets launch in showRewardedAd go through
     * it.
     */
    private static Activity currentActivity;
    /**
     * Activity passed to startAd, from which the baskets activity is launched on that path.
     */
    private static Activity resultActivity;
    /**
     * Request code for the baskets launch, compared again in onAdResult to recognise the result.
     */
    private static int activityRequestCode;
    /**
     * Text appended to logged and toasted AdMob error codes and to several log lines.
     */
    private static String errorSuffix;
    /**
     * Picks the slot set in showLoadedAd: true after showRewardedAd, so the loadAd slots are used,
     * and false after startAd, so the preloadAd slots are used. Being static, the most recent of
     * these two calls decides.
     */
    private static boolean fromResult;
    /**
     * Counts loadAd and preloadAd calls since loadSettings first ran; isAdReady reports false
     * while it is 0.
     */
    private static int loadCount;
    private static String pendingTrans;

    /**
     * Network names read from preferences; adNetwork is compared against them in the order AdMob,
     * Facebook, Unity, so the first equal name wins.
     */
    private static String admobType;
    private static String facebookType;
    private static String unityType;
    /**
     * Lower-cased name from setAdNetwork. It is null until then, and the load, check and show
     * methods call equals on it.
     */
    private static String adNetwork;

    /**
     * Set only in loadSettings; before that, every date-key builder passes null to String.replace
     * and throws NullPointerException.
     */
    private static String empty;
    private static String requestCodeDefault;
    private static String dateSeparator;

    /**
     * Shared preference handle, reassigned by most methods from the activity they receive;
     * showLoadedAd and destroyAds use whatever was stored last.
     */
    private static SharedPreferences prefs;
    /**
     * Placement last passed to startAd or showRewardedAd.
     */
    public static String placementKey;
    /**
     * Placement last passed to preloadAd. Its listeners read this field when an event fires, so a
     * later preloadAd call changes which key an earlier ad's click is counted under.
     */
    public static String placementName;
    /**
     * Placement last passed to loadAd, read the same way by the loadAd listeners.
     */
    public static String placement;
    /**
     * Placement of the most recent loadAd or preloadAd call.
     */
    public static String lastPlacement;


    /**
     * Must run before loading, checking or showing. After lower-casing, a stored name with any
     * uppercase letter can never match, because the comparison uses equals.
     */
    public static void setAdNetwork(String network) {
        // Network identifier, compared against the stored network names
        adNetwork = network.toLowerCase();
    }


    /**
     * The guard holds because getString fills facebookType with a non-null value on the first run.
     * loadCount is reset to 0 only on that run.
     */
    public static void loadSettings(Activity activity) {

        // Reads the network names and settings from preferences only once

        if (facebookType==null) {

            prefs = activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);
            loadCount = 0;

            empty = "";
            errorSuffix = prefs.getString("parameshwar", empty);
            requestCodeDefault = prefs.getString("turning", "0");
            facebookType = prefs.getString("searched",empty);
            admobType = prefs.getString("kicking", empty);
            unityType = prefs.getString("bulgaria", empty);
            // The request code is stored as a string, 0 while neither key is stored. A non-numeric
            // value throws NumberFormatException here, and that exception is not caught.
            activityRequestCode = Integer.parseInt(prefs.getString("climate", requestCodeDefault));

            // Stripped from java.sql.Date text, which has the form yyyy-mm-dd, so each counter key
            // carries the local date as yyyymmdd digits.
            dateSeparator = "-";

        }
    }


    /**
     * Returns today's hitachi counter for placement, keyed "hitachi" + yyyymmdd + placement, or 0
     * when absent; startAd and showRewardedAd raise it. loadSettings must have run first.
     */
    public static long getHitachiCount(Activity activity, String placement) {
        String keyHitachi = "hitachi" + (new Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + placement;

        prefs=activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);
        return prefs.getLong(keyHitachi, 0);
    }


    /**
     * Returns today's alagarasan counter for placement, or 0 when absent. The listeners raise it
     * on AdMob leave-application, on Facebook click, and when Unity finishes with COMPLETED or
     * ERROR.
     */
    public static long getAlagarasanCount(Activity activity, String placement) {

        String keyAlagarasan = "alagarasan" + (new Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + placement;

        prefs=activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);
        return prefs.getLong(keyAlagarasan, 0);
    }


    /**
     * Counts every call under "system" + placement, with no date in the key, and decides from the
     * new total. Null arguments throw NullPointerException on unboxing.
     */
    public static Boolean shouldShow(Activity activity, String placement, Long afterCount, Long skipCount, Long showCount) {

        prefs=activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        String keySystem="system" + placement;
        Long totalSystem = prefs.getLong(keySystem,0);

        // Incremented before the test, so the first call sees 1, and the count is saved even when
        // the answer is false.
        totalSystem += 1;

        editor.putLong(keySystem, totalSystem);
        editor.apply();

        prefs=activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

        String keyElectrical = "electrical" + placement;
        Long totalElectrical = prefs.getLong(keyElectrical,0);

        // Example with afterCount 2 and skipCount 3: totals 1 and 2 fail the first test, total 3
        // gives x 0 (shown), 4 and 5 give 1 and 2, and 6 gives 3 (shown again).
        Long xVal = (totalSystem - afterCount - 1);

        // The "electrical" + placement value must also be below showCount. Because of
        // short-circuit order, a skipCount of 0 throws ArithmeticException only once the total
        // exceeds afterCount.
        return totalSystem>afterCount && xVal%skipCount==0 && totalElectrical<showCount;

    }


    /**
     * Loads a fresh ad into the loadAd slots and shows it through showRewardedAd as soon as the
     * network reports it ready, with this call's creditors and placement. Any exception, including
     * one from a null adNetwork, is caught at the end and printed, with a toast when "principles"
     * is true.
     */
    public static void loadAd(final String interId, final Activity activity, final Long creditors, final String placement) {
        prefs=activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            activityContext = activity;
            reflect.placement = placement;
            lastPlacement = placement;
            // Also counts toward the loadCount check in isAdReady, even though this method fills
            // the other slots.
            loadCount++;

            // When adNetwork and several stored names are all empty, this AdMob branch is taken
            // first.
            if (adNetwork.equals(admobType)) {

                // Admob

                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                admobInterstitial.setAdUnitId(interId);
                adRequest = new AdRequest.Builder().build();

                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        // destroyAds may null this slot while loading is still under way, and then
                        // nothing is shown.
                        if (admobInterstitial != null) {

                            showRewardedAd(currentActivity, creditors, placement);

                        }
                    }


                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        System.out.println(errorCode + errorSuffix);
                        // The "principles" flag gates every toast in this class.
                        if (prefs.getBoolean("principles", false)) {
                            Toast.makeText(activityContext, (errorCode + errorSuffix), Toast.LENGTH_LONG).show();
                        }
                    }


                    @Override
                    public void onAdLeftApplication() {
                        // Adds 1 to two of today's alagarasan keys: one for reflect.placement as
                        // it is when the event fires, and one suffixed with the "shreyas"
                        // preference. Both reads happen before apply, so if the two keys are equal
                        // the count rises by 1, not 2.
                        SharedPreferences.Editor editor = prefs.edit();

                        String keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + reflect.placement;
                        Long totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                        editor.putLong(keyAlagarasan, (totalAlagarasans +1));

                        keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty)+prefs.getString("shreyas",empty);
                        totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                        editor.putLong(keyAlagarasan, (totalAlagarasans +1));
                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);
                    }


                    @Override
                    public void onAdClosed() {
                    }


                    @Override
                    public void onAdOpened() {
                    }

                });

                // Loading is asynchronous; showing happens in onAdLoaded, not here.
                admobInterstitial.loadAd(adRequest);

            } else if (adNetwork.equals(facebookType)) {

                // Facebook

                facebookInterstitialAlt = new InterstitialAd(activity, interId);
                facebookInterstitialAlt.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {

                        System.out.println(error.getErrorMessage());
                        if (prefs.getBoolean("principles", false)) {
                            Toast.makeText(activityContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Shows at once on load, as the AdMob branch does.
                    public void onAdLoaded(Ad ad) {

                        if (facebookInterstitialAlt != null) {
                            showRewardedAd(currentActivity, creditors, placement);
                        }

                    }

                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor = prefs.edit();

                        // Same two-key alagarasan increment as the AdMob handler, triggered here
                        // by a click.
                        String keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + reflect.placement;
                        Long totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                        editor.putLong(keyAlagarasan, (totalAlagarasans +1));

                        keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty)+prefs.getString("shreyas",empty);
                        totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                        editor.putLong(keyAlagarasan, (totalAlagarasans +1));
                        editor.apply();

                        prefs=currentActivity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

                    }

                    public void onInterstitialDisplayed(Ad ad) {
                    }


                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }


                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                });

                facebookInterstitialAlt.loadAd();

            } else if (adNetwork.equals(unityType)) {

                // Unity

                String vars[] = interId.split("#");

                // Cleared first, so a malformed id leaves both ids empty instead of keeping
                // earlier values.
                unityGameId = "";
                unityPlacementId = "";

                // Exactly two parts are required. "g#p" gives game g and placement p, while "g",
                // "g#" (split drops trailing empty parts) and "g#p#q" fall to the "gonzales"
                // toast.
                if (vars.length == 2) {

                    unityGameId = vars[0];
                    unityPlacementId = vars[1];

                    // If the placement is already ready, initialize is skipped and the ad is
                    // shown at once.
                    if (!UnityAds.isReady(unityPlacementId)) {

                        // The final argument passes the "principles" flag as the SDK's test-mode
                        // setting.
                        UnityAds.initialize(currentActivity,unityGameId,
                                new IUnityAdsListener() {

                                    @Override
                                    public void onUnityAdsReady(String placementId) {

                                        // Ready events can arrive for any placement; only the one
                                        // parsed here triggers a show.
                                        if (placementId.equals(unityPlacementId)) {
                                            showRewardedAd(currentActivity, creditors, placement);
                                        }


                                    }

                                    @Override
                                    public void onUnityAdsStart(String placementId) {

                                    }

                                    @Override
                                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

                                        // COMPLETED and ERROR both add to today's two alagarasan
                                        // counters; SKIPPED adds nothing.
                                        if (finishState == UnityAds.FinishState.COMPLETED) {

                                            SharedPreferences.Editor editor = prefs.edit();

                                            String keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + reflect.placement;
                                            Long totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                                            editor.putLong(keyAlagarasan, (totalAlagarasans +1));

                                            keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty)+prefs.getString("shreyas",empty);
                                            totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                                            editor.putLong(keyAlagarasan, (totalAlagarasans +1));
                                            editor.apply();
                                            prefs=currentActivity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

                                        } else if (finishState == UnityAds.FinishState.SKIPPED) {


                                        } else if (finishState == UnityAds.FinishState.ERROR) {


                                            SharedPreferences.Editor editor = prefs.edit();

                                            String keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + reflect.placement;
                                            Long totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                                            editor.putLong(keyAlagarasan, (totalAlagarasans +1));

                                            keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty)+prefs.getString("shreyas",empty);
                                            totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                                            editor.putLong(keyAlagarasan, (totalAlagarasans +1));
                                            editor.apply();
                                            prefs=currentActivity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

                                        }


                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                                        System.out.println(s);

                                        if (prefs.getBoolean("principles", false)) {
                                            Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                        }


                                    }

                                }, prefs.getBoolean("principles", false));

                    } else {
                        showRewardedAd(currentActivity, creditors, placement);
                    }

                } else {

                    // Reached for a malformed Unity id; the "gonzales" preference supplies the
                    // message.
                    if (prefs.getBoolean("principles", false)) {
                        Toast.makeText(activityContext, prefs.getString("gonzales",empty), Toast.LENGTH_LONG).show();
                    }

                }


            }



        } catch (Exception ex) {

            // Catches failures from any branch, such as the null adNetwork seen before
            // setAdNetwork runs.
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("principles", false)) {
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * Fills the preload slots without showing anything, so the caller later checks isAdReady and
     * calls startAd. Listener counters are keyed by reflect.placementName.
     */
    public static void preloadAd(final String interId, final Activity activity, final String placementName) {
        prefs=activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            activityContext = activity;
            reflect.placementName = placementName;
            lastPlacement = placementName;
            loadCount++;

            if (adNetwork.equals(admobType)) {

                // Admob

                admobInterstitialPublic = new com.google.android.gms.ads.InterstitialAd(activity);
                admobInterstitialPublic.setAdUnitId(interId);
                adRequest = new AdRequest.Builder().build();

                admobInterstitialPublic.setAdListener(new AdListener() {
                    // Nothing happens on load; isAdReady later reads readiness through isLoaded.
                    @Override
                    public void onAdLoaded() {

                    }


                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        Log.e("chatter", errorCode + errorSuffix);
                        if (prefs.getBoolean("principles", false)) {
                            Toast.makeText(activityContext, (errorCode + errorSuffix), Toast.LENGTH_LONG).show();
                        }
                    }


                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();

                        String keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + reflect.placementName;
                        Long totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                        editor.putLong(keyAlagarasan, (totalAlagarasans +1));

                        keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + prefs.getString("shreyas",empty);
                        totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                        editor.putLong(keyAlagarasan, (totalAlagarasans +1));
                        editor.apply();

                        prefs=currentActivity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

                    }


                    @Override
                    public void onAdClosed() {
                    }


                    @Override
                    public void onAdOpened() {
                    }

                });

                admobInterstitialPublic.loadAd(adRequest);

            } else if (adNetwork.equals(facebookType)) {

                // Facebook

                facebookInterstitial = new InterstitialAd(activity, interId);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {

                        Log.e("chatter", error.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("principles", false)) {
                            Toast.makeText(activityContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Empty for the same reason: readiness is checked later by isAdReady.
                    public void onAdLoaded(Ad ad) {
                    }

                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor = prefs.edit();

                        String keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + reflect.placementName;
                        Long totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                        editor.putLong(keyAlagarasan, (totalAlagarasans +1));

                        keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + prefs.getString("shreyas",empty);
                        totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                        editor.putLong(keyAlagarasan, (totalAlagarasans +1));
                        editor.apply();

                        prefs=currentActivity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

                    }

                    public void onInterstitialDisplayed(Ad ad) {}


                    @Override
                    public void onInterstitialDismissed(Ad ad) {}


                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                });

                facebookInterstitial.loadAd();

            } else if (adNetwork.equals(unityType)) {

                // Unity

                String vars[] = interId.split("#");

                // Unlike loadAd, a malformed id here leaves the stored pair empty with no toast,
                // since the else below belongs to the network check.
                unityGameIdStored = "";
                unityPlacementIdStored = "";

                if (vars.length == 2) {

                    unityGameIdStored = vars[0];
                    unityPlacementIdStored = vars[1];

                    // When the placement is already ready, no initialize call is made, and
                    // isAdReady can report it at once.
                    if (!UnityAds.isReady(unityPlacementIdStored)) {

                        UnityAds.initialize(currentActivity, unityGameIdStored,
                                new IUnityAdsListener() {

                                    @Override
                                    public void onUnityAdsReady(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

                                        // Same counting rule as in loadAd, but keyed by
                                        // placementName.
                                        if (finishState == UnityAds.FinishState.COMPLETED) {

                                            SharedPreferences.Editor editor = prefs.edit();

                                            String keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + reflect.placementName;
                                            Long totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                                            editor.putLong(keyAlagarasan, (totalAlagarasans +1));

                                            keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty)+prefs.getString("shreyas",empty);
                                            totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                                            editor.putLong(keyAlagarasan, (totalAlagarasans +1));
                                            editor.apply();
                                            prefs=currentActivity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

                                        } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                        } else if (finishState == UnityAds.FinishState.ERROR) {

                                            SharedPreferences.Editor editor = prefs.edit();

                                            String keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + reflect.placementName;
                                            Long totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                                            editor.putLong(keyAlagarasan, (totalAlagarasans +1));

                                            keyAlagarasan = "alagarasan" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty)+prefs.getString("shreyas",empty);
                                            totalAlagarasans = prefs.getLong(keyAlagarasan,0);
                                            editor.putLong(keyAlagarasan, (totalAlagarasans +1));
                                            editor.apply();
                                            prefs=currentActivity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

                                        }


                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                                        System.out.println(s);

                                        if (prefs.getBoolean("principles", false)) {
                                            Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                        }


                                    }

                                }, prefs.getBoolean("principles", false));

                    }

                }


            }  else {

                // Reached only when adNetwork matches none of the three names; this local variable
                // hides the static prefs field.
                SharedPreferences prefs=activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

                if (prefs.getBoolean("principles", false)) {
                    Toast.makeText(activityContext, prefs.getString("gonzales",empty), Toast.LENGTH_LONG).show();
                }

            }



        } catch (Exception ex) {

            // Written both to standard output and to the log with errorSuffix.
            System.out.println(ex.getMessage());
            Log.e("chatter", ex.getMessage() + errorSuffix);

            if (prefs.getBoolean("principles", false)) {
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * Reports whether the preloadAd slot of the current network holds a loaded ad; the loadAd
     * slots are never checked here. It returns false when either activity is null, when the
     * activity's local class name differs from the one last given to loadAd or preloadAd, or when
     * no load has happened since loadSettings.
     */
    public static boolean isAdReady(Activity activity) {

        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }

        prefs=activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

        // Compared by local class name, so another instance of the same activity class also
        // passes.
        if(currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {

            try {

                if (loadCount == 0) {
                    return false;
                } else {

                        if (adNetwork.equals(admobType)) {
                            // Admob

                            if (admobInterstitialPublic != null) {
                                return admobInterstitialPublic.isLoaded();
                            } else {
                                return false;
                            }

                        } else if (adNetwork.equals(facebookType)) {

                            // Facebook

                            if (facebookInterstitial != null) {
                                return facebookInterstitial.isAdLoaded();
                            } else {
                                return false;
                            }

                        } else if (adNetwork.equals(unityType)) {

                            // Unity

                            return UnityAds.isReady(unityPlacementIdStored);

                        } else {

                            // No network matched, so a toast is shown with appContext, which only
                            // startAd sets.
                            if (prefs.getBoolean("principles", false)) {
                                Toast.makeText(appContext, prefs.getString("gonzales",empty), Toast.LENGTH_LONG).show();
                            }

                        }


                }


            } catch (Exception ex) {

                Log.e("chatter", ex.getMessage() + errorSuffix);

                if (prefs.getBoolean("principles", false)) {
                    Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                }

            }

            // Reached after an unknown network or a caught exception.
            return false;

        } else {

            return false;

        }

    }


    /**
     * Shows the preloaded ad, but only for an activity whose local class name matches the one last
     * given to loadAd or preloadAd; otherwise only the "recognize" toast appears. Before showing,
     * it adds 1 to today's hitachi counters. A nonzero creditors value routes through the baskets
     * activity and onAdResult, and zero shows at once.
     */
    public static void startAd(Activity activity, long creditors, String placement) {
        prefs=activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);
        // Makes showLoadedAd use the preload slots.
        fromResult = false;

        try {

            resultActivity = activity;
            appContext = activity.getApplicationContext();

            // With currentActivity still null, before any load, this throws and the catch logs it.
            if (!currentActivity.getLocalClassName().equals(resultActivity.getLocalClassName())) {

                if (prefs.getBoolean("principles", false)) {
                    Toast.makeText(appContext, prefs.getString("recognize",empty), Toast.LENGTH_LONG).show();
                }

            } else {

                reflect.placementKey = placement;

                SharedPreferences.Editor editor = prefs.edit();

                // Example key: "hitachi" + date digits + placement. The second key uses the
                // "shreyas" preference as suffix, and if the two keys are equal the count rises by
                // only 1.
                String keyHitachi = "hitachi" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + placement;

                Long totalHitachis = prefs.getLong(keyHitachi,0);

                editor.putLong(keyHitachi, (totalHitachis +1));

                keyHitachi = "hitachi" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty)+prefs.getString("shreyas",empty);
                totalHitachis = prefs.getLong(keyHitachi,0);
                editor.putLong(keyHitachi, (totalHitachis +1));
                editor.apply();
                prefs=activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

                if (creditors!=0) {

                    Intent curIntent = new Intent(appContext, baskets.class);
                    curIntent.putExtra("creditors",creditors);
                    curIntent.putExtra("chitta",prefs.getString("chitta",empty));
                    // The result comes back through onAdResult, which shows the ad only on
                    // RESULT_OK with this same request code.
                    resultActivity.startActivityForResult(curIntent, activityRequestCode);

                } else {

                    showLoadedAd();

                }

            }

        } catch (Exception ex) {

            Log.e("chatter", ex.getMessage() + errorSuffix);

            if (prefs.getBoolean("principles", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }


    /**
     * Called from the loadAd listeners once an ad is ready, with the creditors and placement of
     * that loadAd call. It sets fromResult so showLoadedAd uses the loadAd slots, adds 1 to
     * today's hitachi counters, then starts baskets (nonzero creditors) or shows at once.
     * Exceptions only toast, with no log.
     */
    public static void showRewardedAd(Activity activity, long creditors, String placement) {

        prefs=activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

        fromResult = true;
        try {

            reflect.placementKey = placement;

            SharedPreferences.Editor editor = prefs.edit();

            String keyHitachi = "hitachi" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty) + placement;

            Long totalHitachis = prefs.getLong(keyHitachi,0);

            editor.putLong(keyHitachi, (totalHitachis +1));

            keyHitachi = "hitachi" + (new java.sql.Date(System.currentTimeMillis())).toString().replace(dateSeparator, empty)+prefs.getString("shreyas",empty);
            totalHitachis = prefs.getLong(keyHitachi,0);
            editor.putLong(keyHitachi, (totalHitachis +1));
            editor.apply();
            prefs=activity.getSharedPreferences("chaitan", Context.MODE_PRIVATE);

            if (creditors!=0) {

                // Copies the "violations" preference into "vasu" before the launch; showLoadedAd
                // later overwrites "vasu" with "smells".
                prefs.edit().putString("vasu", prefs.getString("violations", empty)).apply();
                Intent curIntent = new Intent(activityContext, baskets.class);
                curIntent.putExtra("creditors",creditors);
                curIntent.putExtra("chitta",prefs.getString("chitta",empty));
                // Launched from currentActivity, the same activity the loadAd listeners pass in as
                // the parameter.
                currentActivity.startActivityForResult(curIntent, activityRequestCode);

            } else {

                showLoadedAd();

            }

        } catch (Exception ex) {

            if (prefs.getBoolean("principles", false)) {
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * Releases the slots of the current network. AdMob references are set to null, Facebook ads
     * get destroy called while their references stay set, and the Unity branch does nothing.
     * Nothing happens at all when adNetwork was never set.
     */
    public static void destroyAds(Activity activity) {
        try {

            if (adNetwork != null) {

                if (adNetwork.equals(admobType)) {

                    if (admobInterstitialPublic != null) {
                        admobInterstitialPublic = null;
                    }

                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }

                } else if (adNetwork.equals(facebookType)) {

                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }

                    if (facebookInterstitialAlt != null) {
                        facebookInterstitialAlt.destroy();
                    }

                } else if (adNetwork.equals(unityType)) {

                } else {

                    if (prefs.getBoolean("principles", false)) {
                        Toast.makeText(activity, prefs.getString("gonzales",empty), Toast.LENGTH_LONG).show();
                    }

                }

            }

        } catch (Exception ex) {

            Log.e("chatter", ex.getMessage());

            if (prefs.getBoolean("principles", false)) {
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }


    /**
     * Finishes the baskets route: only a matching request code with RESULT_OK shows the ad, using
     * fromResult as the last start call left it. Any other result shows nothing.
     */
    static void onAdResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == activityRequestCode) {
            if (resultCode == Activity.RESULT_OK) {

                showLoadedAd();

            }
        }

    }


    /**
     * Shows the ad from the slot set chosen by fromResult, after writing the "smells" preference
     * into "vasu". AdMob and Facebook skip a null slot silently. It relies on the static prefs and
     * adNetwork already being set.
     */
    static void showLoadedAd() {

        try {

            String vasuString = prefs.getString("smells", empty);

            if (adNetwork.equals(admobType)) {

                if (fromResult) {

                    if (admobInterstitial!=null) {
                        prefs.edit().putString("vasu", vasuString).apply();

                        admobInterstitial.show();
                    }

                } else {

                    if (admobInterstitialPublic!=null) {
                        prefs.edit().putString("vasu", vasuString).apply();

                        admobInterstitialPublic.show();
                    }

                }

            } else if (adNetwork.equals(facebookType)) {

                // Facebook

                if (fromResult) {

                    if (facebookInterstitialAlt!=null) {
                        prefs.edit().putString("vasu", vasuString).apply();

                        facebookInterstitialAlt.show();
                    }

                } else {

                    if (facebookInterstitial!=null) {
                        prefs.edit().putString("vasu", vasuString).apply();

                        facebookInterstitial.show();
                    }

                }

            } else if (adNetwork.equals(unityType)) {

                // Unity

                if (fromResult) {
                    // Unity has no slot object, so "vasu" is written every time, and show receives
                    // whichever placement id was parsed, which is empty after a malformed id.
                    prefs.edit().putString("vasu", vasuString).apply();

                    UnityAds.show(currentActivity, unityPlacementId);
                } else {
                    prefs.edit().putString("vasu", vasuString).apply();

                    UnityAds.show(currentActivity, unityPlacementIdStored);
                }

            }  else {

                if (prefs.getBoolean("principles", false)) {
                    Toast.makeText(appContext, prefs.getString("gonzales",empty), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception ex) {

            // Failures are logged without errorSuffix and toasted only when "principles" is true.
            Log.e("chatter", ex.getMessage());

            if (prefs.getBoolean("principles", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }


}
