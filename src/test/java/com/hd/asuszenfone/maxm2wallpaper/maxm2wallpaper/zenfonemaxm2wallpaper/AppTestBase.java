package com.hd.asuszenfone.maxm2wallpaper.maxm2wallpaper.zenfonemaxm2wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Writes the "chaitan" preferences as the rest of the app would. reflect reads its settings once
 * per class load and the tests share a sandbox, so every test has it read them again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final String TODAY = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");

    SharedPreferences prefs;

    @Before
    public void writeSettings() throws Exception {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("chaitan", Context.MODE_PRIVATE);
        prefs.edit().clear()
                .putString("kicking", "admob").putString("searched", "facebook").putString("bulgaria", "unity")
                .putString("climate", "7").putString("parameshwar", " (suffix)")
                .putString("gonzales", "Unknown network").putString("recognize", "Another screen")
                .putString("smells", "shown").putString("violations", "waiting").putString("chitta", "Please wait")
                .putString("christi", "home").putString("shreyas", "all").putString("tuned", "ready")
                .putString("raider", "market://details?id=").putString("bark", "https://example.org/?id=")
                .putString("lauren", "com.example.store").putString("regard", "text/plain")
                .putString("titles", "{}")
                .commit();
        Field settingsRead = reflect.class.getDeclaredField("facebookType");
        settingsRead.setAccessible(true);
        settingsRead.set(null, null);
    }

    /** Asks sender for an ad on opening: bedford true and the eight settings in titles. */
    void adSettings(String bumper41) {
        prefs.edit().putBoolean("bedford", true).putString("titles", "{\"bumper41\":\"" + bumper41 + "\"}").commit();
    }

    sender open() {
        return Robolectric.buildActivity(sender.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String vasu() {
        return prefs.getString("vasu", null);
    }

    /** Reads what an SDK stand-in or reflect keeps to itself, as a click on the ad would reach it. */
    static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }
}
