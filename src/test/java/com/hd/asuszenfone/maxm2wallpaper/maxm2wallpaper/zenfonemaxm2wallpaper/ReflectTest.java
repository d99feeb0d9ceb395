/*
 * Drives reflect's static ad methods directly from an opened sender: preloading for the "gallery"
 * placement, checking readiness, starting the ad with or without a baskets wait, destroying ads,
 * counting shows and clicks, the shouldShow spacing rule, and the toasts for failed loads. SDK
 * callbacks arrive through main-looper posts, so most steps call idle before checking readiness or
 * "vasu". reflect's state is static, so the order of steps inside a test matters: each step acts
 * on what the latest setAdNetwork and preloadAd left behind.
 */
package com.hd.asuszenfone.maxm2wallpaper.maxm2wallpaper.zenfonemaxm2wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The preloaded interstitial, the counters and the error reports that reflect offers other screens. */
public class ReflectTest extends AppTestBase {

    /** Preloads an ad of the network for the "gallery" placement and lets the stand-in answer. */
    static void preload(sender screen, String network, String adId) {
        reflect.setAdNetwork(network);
        reflect.preloadAd(adId, screen, "gallery");
        // Runs the posted load callback, so the ad is ready, or its failure has been reported,
        // when preload returns.
        idle();
    }

    @Test
    public void preloadedAdIsReadyAndShowsOnStartForEachNetwork() {
        sender screen = open();
        String[][] networks = {{"admob", "unit-4"}, {"facebook", "placement-4"}, {"unity", "game-4#preloaded"}};
        for (String[] network : networks) {
            // Resets "vasu" so that each network's show is seen on its own.
            prefs.edit().putString("vasu", "ready").commit();
            reflect.setAdNetwork(network[0]);
            reflect.preloadAd(network[1], screen, "gallery");
            // The ad is not ready before idle, because the load result arrives only through a
            // main-looper post.
            assertFalse(network[0], reflect.isAdReady(screen));
            idle();
            assertTrue(network[0], reflect.isAdReady(screen));

            reflect.startAd(screen, 0, "gallery");
            idle();
            assertEquals(network[0], "shown", vasu());
        }
        // One show per network gives three in all, each counted under both "gallery" and "all".
        assertEquals(3, reflect.getHitachiCount(screen, "gallery"));
        assertEquals(3, reflect.getHitachiCount(screen, "all"));
    }

    @Test
    public void startAdWithCreditorsShowsWhenBasketsReturnsOk() {
        sender screen = open();
        preload(screen, "admob", "unit-5");

        // A creditors value of 100 starts baskets for a result instead of showing, so "vasu" stays
        // "ready" until the OK result arrives.
        reflect.startAd(screen, 100, "gallery");
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(baskets.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(100, wait.intent.getLongExtra("creditors", 0));
        assertEquals("Please wait", wait.intent.getStringExtra("chitta"));
        assertEquals("ready", vasu());

        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_OK, null);
        assertEquals("shown", vasu());
    }

    @Test
    public void anotherScreenGetsNoAdButARecognizeToast() {
        prefs.edit().putBoolean("principles", true).commit();
        sender screen = open();
        preload(screen, "admob", "unit-6");
        // The 60-second delay keeps this second activity from finishing while the test runs.
        baskets other = Robolectric.buildActivity(baskets.class, new Intent().putExtra("creditors", 60000L)).setup().get();

        // The ad belongs to the screen that preloaded it: another activity sees it as not ready
        // and gets the "recognize" toast on startAd, while the ad stays ready for the first
        // screen.
        assertFalse(reflect.isAdReady(other));
        reflect.startAd(other, 0, "gallery");
        assertEquals("Another screen", ShadowToast.getTextOfLatestToast());
        assertEquals("ready", vasu());
        assertTrue(reflect.isAdReady(screen));
    }

    @Test
    public void destroyAdsDropsAdmobAndDestroysFacebookAds() {
        sender screen = open();
        String[][] networks = {{"admob", "unit-8"}, {"facebook", "placement-8"}};
        for (String[] network : networks) {
            preload(screen, network[0], network[1]);
            assertTrue(network[0], reflect.isAdReady(screen));
            reflect.destroyAds(screen);
            assertFalse(network[0], reflect.isAdReady(screen));
        }
        // After the loop's destroyAds calls, setting the network back to AdMob is expected to
        // leave admobInterstitialPublic null.
        reflect.setAdNetwork("admob");
        assertNull(reflect.admobInterstitialPublic);
    }

    @Test
    public void clicksAndUnityCompletedOrErrorFinishesRaiseTodaysClickCounts() throws Exception {
        sender screen = open();
        // After this preload, the listener that reflect set on the AdMob ad is fetched by
        // reflection and sent onAdLeftApplication, as a click would send it, which adds one
        // "gallery" click.
        preload(screen, "admob", "unit-7");
        ((AdListener) field(reflect.admobInterstitialPublic, "listener")).onAdLeftApplication();
        assertEquals(1, reflect.getAlagarasanCount(screen, "gallery"));

        // The same is done for Facebook by calling onAdClicked on the listener of reflect's
        // facebookInterstitial.
        preload(screen, "facebook", "placement-7");
        ((InterstitialAdListener) field(field(reflect.class, "facebookInterstitial"), "listener")).onAdClicked(null);
        assertEquals(2, reflect.getAlagarasanCount(screen, "gallery"));

        preload(screen, "unity", "game-7#counted");
        // A show of a ready Unity placement finishes with COMPLETED, which counts the third click.
        reflect.startAd(screen, 0, "gallery");
        idle();
        assertEquals(3, reflect.getAlagarasanCount(screen, "gallery"));

        ((IUnityAdsListener) field(UnityAds.class, "listener")).onUnityAdsFinish("counted", UnityAds.FinishState.SKIPPED);
        // A SKIPPED finish sent straight to the Unity listener leaves the click count unchanged.
        assertEquals(3, reflect.getAlagarasanCount(screen, "gallery"));

        // An id with no '#' leaves no placement ready, so this show is expected to end in an ERROR
        // finish, which, unlike SKIPPED, still raises the click count.
        reflect.preloadAd("game-7", screen, "gallery");
        reflect.startAd(screen, 0, "gallery");
        idle();
        assertEquals(4, reflect.getAlagarasanCount(screen, "gallery"));
        assertEquals(4, reflect.getAlagarasanCount(screen, "all"));
        // Only the two Unity startAd calls count as "gallery" shows; the preloads alone add none.
        assertEquals(2, reflect.getHitachiCount(screen, "gallery"));
    }

    @Test
    public void shouldShowPassesAfterCountThenEverySkipCountBelowShowCount() {
        sender screen = open();
        StringBuilder shown = new StringBuilder();
        for (int call = 1; call <= 9; call++) {
            if (reflect.shouldShow(screen, "rule", 2L, 3L, 5L)) {
                shown.append(call).append(' ');
            }
        }
        // With afterCount 2, skipCount 3 and showCount 5, calls 1 to 9 pass only at 3, 6 and 9;
        // three passes stay under the cap of 5.
        assertEquals("3 6 9 ", shown.toString());

        // "electrical" plus the rule name holds that rule's pass count: at 5, a showCount of 5
        // blocks the call and a showCount of 6 lets it pass.
        prefs.edit().putLong("electricalcapped", 5).commit();
        assertFalse(reflect.shouldShow(screen, "capped", 0L, 1L, 5L));
        assertTrue(reflect.shouldShow(screen, "capped", 0L, 1L, 6L));
    }

    @Test
    public void failedLoadsAndUnknownNetworksToastOnlyWithPrinciples() {
        sender screen = open();
        // Failures are toasted only while "principles" is true.
        prefs.edit().putBoolean("principles", true).commit();
        preload(screen, "admob", "");
        // AdMob's failure code 1 is toasted as the code followed by the "parameshwar" text.
        assertEquals("1 (suffix)", ShadowToast.getTextOfLatestToast());

        reflect.setAdNetwork("facebook");
        reflect.loadAd("", screen, 0L, "home");
        idle();
        // Facebook's toast carries the error message from the AdError.
        assertEquals("No placement id", ShadowToast.getTextOfLatestToast());

        reflect.setAdNetwork("other");
        reflect.preloadAd("unit-9", screen, "gallery");
        // An unrecognised network toasts the "gonzales" text at once, with no idle needed.
        assertEquals("Unknown network", ShadowToast.getTextOfLatestToast());

        prefs.edit().putBoolean("principles", false).commit();
        int toasts = ShadowToast.shownToastCount();
        reflect.loadAd("unit-9", screen, 0L, "home");
        preload(screen, "admob", "");
        // With "principles" false, the same failures add no toast.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
