/*
 * Checks what sender shows and does apart from ads: labels filled from the "chaitan" preferences,
 * the close button and exits, the two promoted-image links, the share menu item, and how opening
 * copes with titles that lack bumper41 or with no stored settings at all.
 */
package com.hd.asuszenfone.maxm2wallpaper.maxm2wallpaper.zenfonemaxm2wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;

public class SenderTest extends AppTestBase {

    @Test
    public void opensWithEveryLabelFromItsKey() {
        // Each key's text goes to the view at the same index in titles, and the single "switching"
        // text goes to every view in switching.
        String[] keys = {"principle", "riyaz", "watches", "mayo", "strait", "illusion", "dividing", "speeds", "hogan"};
        int[] titles = {R.id.films, R.id.assigning, R.id.loosely, R.id.rider, R.id.rang, R.id.vaibhav,
                R.id.instantly, R.id.hillary, R.id.parole};
        int[] switching = {R.id.cutter, R.id.bhavamanyu, R.id.analysed, R.id.whiskey, R.id.issuer, R.id.hard,
                R.id.filipino, R.id.marc};
        SharedPreferences.Editor editor = prefs.edit().putString("switching", "Open");
        for (String key : keys) {
            editor.putString(key, "text of " + key);
        }
        editor.commit();

        sender screen = open();

        for (int i = 0; i < keys.length; i++) {
            assertEquals("text of " + keys[i], ((TextView) screen.findViewById(titles[i])).getText().toString());
        }
        for (int id : switching) {
            assertEquals("Open", ((TextView) screen.findViewById(id)).getText().toString());
        }
        // The root layout's background is expected to be black.
        assertEquals(Color.BLACK, ((ColorDrawable) screen.findViewById(R.id.mainLL).getBackground()).getColor());
        // With titles set to "{}", no ad is asked for, so "vasu" holds the "tuned" text.
        assertEquals("ready", vasu());
    }

    @Test
    public void closeButtonAndExitsFinishTheScreen() {
        sender screen = open();
        screen.findViewById(R.id.rustic).performClick();
        assertTrue(screen.isFinishing());

        sender another = open();
        // exits is called directly with a view and must finish the screen as well.
        another.exits(another.findViewById(R.id.mainLL));
        assertTrue(another.isFinishing());
    }

    @Test
    public void promotedImageOpensInLaurenAppElseAsPlainLink() {
        // deposition's link is expected to be "raider" plus "webinar", and auditors' link "bark"
        // plus "examined".
        prefs.edit().putString("examined", "first").putString("webinar", "eighth").commit();
        // A resolved activity whose package matches "lauren" lets sender aim the intent at that
        // app's component.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.example.store.Details";
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.example.store";
        sender screen = open();
        // Only the market link for "eighth" resolves, so deposition's intent goes to
        // com.example.store, while auditors falls back to a plain VIEW intent with no component.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=eighth")), store);

        screen.findViewById(R.id.deposition).performClick();
        Intent inApp = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=eighth"), inApp.getData());
        assertEquals(new ComponentName("com.example.store", "com.example.store.Details"), inApp.getComponent());

        screen.findViewById(R.id.auditors).performClick();
        Intent plain = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, plain.getAction());
        assertEquals(Uri.parse("https://example.org/?id=first"), plain.getData());
        assertNull(plain.getComponent());
    }

    @Test
    public void shareSendsBarkWithThePackageName() {
        sender screen = open();
        // The share item sends "bark" followed by sender's own package name as text of the
        // "regard" type.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));

        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://example.org/?id=" + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", share.getType());
    }

    @Test
    public void titlesWithoutBumper41OpensAndAsksForNoAd() {
        // titles without bumper41 leaves that field null; opening must still succeed, ask for no
        // ad and count no show.
        prefs.edit().putBoolean("bedford", true).putString("titles", "{\"other\":\"3,3,0,1,5,admob,unit,0\"}").commit();
        sender screen = open();
        assertEquals("ready", vasu());
        assertEquals(0, reflect.getHitachiCount(screen, "home"));
    }

    @Test
    public void opensBeforeAnySettingIsStored() {
        // With every preference cleared, sender still opens and "vasu" is expected to hold an
        // empty string.
        prefs.edit().clear().commit();
        open();
        assertEquals("", vasu());
    }
}
