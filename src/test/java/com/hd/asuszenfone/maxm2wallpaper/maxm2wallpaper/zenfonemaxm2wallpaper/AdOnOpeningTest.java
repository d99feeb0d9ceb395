/*
 * Checks the interstitial that sender asks reflect for when it opens, under each ad network and
 * under each condition that should hold it back. Each test writes the eight comma-separated
 * settings through adSettings and opens sender. It then reads the "vasu" preference, which the
 * tests expect to hold "shown", "waiting" or "ready": the texts writeSettings stores under
 * "smells", "violations" and "tuned". Tests with a creditors delay follow the wait through baskets
 * and the result that sender receives for it.
 */
package com.hd.asuszenfone.maxm2wallpaper.maxm2wallpaper.zenfonemaxm2wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The interstitial that sender asks reflect for when it opens. */
public class AdOnOpeningTest extends AppTestBase {

    @Test
    public void admobAdShowsAtOnceAndCountsTheShow() {
        // The settings are show and click caps of 3, afterCount 0, skipCount 1, showCount 5,
        // network "AdMob", unit-1 and creditors 0; the mixed-case name is still expected to take
        // the AdMob path, and with no delay the ad shows during open.
        adSettings("3,3,0,1,5,AdMob,unit-1,0");
        sender screen = open();
        assertEquals("shown", vasu());
        // The one show raises both the "home" count and the "all" total by one.
        assertEquals(1, reflect.getHitachiCount(screen, "home"));
        assertEquals(1, reflect.getHitachiCount(screen, "all"));
    }

    @Test
    public void admobAdWithCreditorsShowsWhenBasketsReturnsOk() {
        // A creditors value of 250 makes the ad wait for baskets instead of showing during open.
        adSettings("3,3,0,1,5,admob,unit-2,250");
        sender screen = open();
        assertEquals("waiting", vasu());
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        // The request code checked here is 7, the value that writeSettings stores under "climate".
        assertEquals(7, wait.requestCode);

        // Builds baskets from the very intent that sender started, so its extras carry the
        // "chitta" text and the 250 ms delay.
        baskets basket = Robolectric.buildActivity(baskets.class, wait.intent).setup().get();
        TextView chitta = (TextView) ((ViewGroup) basket.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Please wait", chitta.getText().toString());
        assertFalse(basket.isFinishing());
        // Advancing the main looper by exactly the 250 ms runs the posted runnable, which sets
        // RESULT_OK and finishes baskets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(basket.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(basket).getResultCode());

        // A cancelled result for the wait and an OK result under request code 8 must both leave
        // the ad waiting; only RESULT_OK for the wait's own request shows it.
        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_CANCELED, null);
        screen.onActivityResult(8, Activity.RESULT_OK, null);
        assertEquals("waiting", vasu());
        shadowOf(screen).receiveResult(wait.intent, shadowOf(basket).getResultCode(), null);
        assertEquals("shown", vasu());
    }

    @Test
    public void facebookAdWithCreditorsShowsWhenBasketsReturnsOk() throws Exception {
        adSettings("3,3,0,1,5,facebook,placement-1,250");
        sender screen = open();
        assertEquals("waiting", vasu());
        // The show count already reads 1 while the ad still waits, so the show is counted when the
        // ad is asked for, not when it is displayed.
        assertEquals(1, reflect.getHitachiCount(screen, "home"));
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(baskets.class.getName(), wait.intent.getComponent().getClassName());

        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_OK, null);
        assertEquals("shown", vasu());
        // The stand-in's show uses the loaded ad up.
        assertFalse(((InterstitialAd) field(reflect.class, "facebookInterstitialAlt")).isAdLoaded());
    }

    @Test
    public void unityAdShowsWhenReadyAndItsFinishCounts() {
        // The Unity adId is split at '#': game-1 is passed as the game and opening as the
        // placement.
        adSettings("3,3,0,1,5,unity,game-1#opening,0");
        sender screen = open();
        assertEquals(1, reflect.getHitachiCount(screen, "home"));
        // The click count also reads 1, because a ready Unity placement finishes with COMPLETED
        // and that finish is counted as a click.
        assertEquals(1, reflect.getAlagarasanCount(screen, "home"));
        assertEquals(1, reflect.getAlagarasanCount(screen, "all"));

        // The placement is ready now, so a second request shows at once.
        reflect.loadAd("game-1#opening", screen, 0L, "home");
        // Runs the posted show callbacks before the counts are read.
        idle();
        assertEquals(2, reflect.getHitachiCount(screen, "home"));
        assertEquals(2, reflect.getAlagarasanCount(screen, "home"));
    }

    @Test
    public void unityAdStillShowsWhenIsAdReadyIsAskedBeforeItIsReady() {
        // Without adSettings, opening asks for no ad, so only the loadAd below is in play.
        sender screen = open();
        reflect.setAdNetwork("unity");
        reflect.loadAd("game-3#asked", screen, 0L, "home");
        // isAdReady is asked before initialize's posted callback has marked the placement ready,
        // and the ad must still show once idle runs.
        reflect.isAdReady(screen);
        idle();
        assertEquals("shown", vasu());
    }

    @Test
    public void unityIdWithoutHashToastsGonzales() {
        // An id with no '#' is treated as an unknown network, so with "principles" true the
        // "gonzales" text is toasted.
        adSettings("3,3,0,1,5,unity,game-2,0");
        prefs.edit().putBoolean("principles", true).commit();
        open();
        assertEquals("Unknown network", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachConditionAloneStopsTheAd() throws Exception {
        // Each case starts from the first test's passing settings and changes one thing: today's
        // show count at the cap of 3, today's click count at the cap of 3, "prentice" set to 1,
        // "bedford" set to false, or afterCount 1 so that shouldShow fails on the first call.
        String[] cases = {"shows at dailyShowCap", "clicks at dailyClickCap", "prentice", "bedford", "shouldShow"};
        for (String stop : cases) {
            // writeSettings clears the preferences and has reflect read its settings again, so
            // each case starts from the same state.
            writeSettings();
            adSettings(stop.equals("shouldShow") ? "3,3,1,1,5,admob,unit-3,0" : "3,3,0,1,5,admob,unit-3,0");
            // The count keys are "hitachi" or "alagarasan", followed by TODAY as yyyyMMdd and then
            // the placement.
            if (stop.equals("shows at dailyShowCap")) prefs.edit().putLong("hitachi" + TODAY + "home", 3).commit();
            if (stop.equals("clicks at dailyClickCap")) prefs.edit().putLong("alagarasan" + TODAY + "home", 3).commit();
            if (stop.equals("prentice")) prefs.edit().putLong("prentice", 1).commit();
            if (stop.equals("bedford")) prefs.edit().putBoolean("bedford", false).commit();
            open();
            // The case name is the assertion message, so a failure names the condition that let
            // the ad through.
            assertEquals(stop, "ready", vasu());
        }
    }
}
