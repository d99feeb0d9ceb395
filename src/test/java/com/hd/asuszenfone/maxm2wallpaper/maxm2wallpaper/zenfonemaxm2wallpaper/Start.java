/*
 * Runs sender on data from outside the tests. The properties file fills the preferences before the
 * activity is built, because sender reads them on creation. The results are read back from the
 * view tree and the "vasu" preference after setup has finished.
 */
package com.hd.asuszenfone.maxm2wallpaper.maxm2wallpaper.zenfonemaxm2wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, which stands in for the device: writes the "chaitan" preferences
 * from the properties file named by -Dchaitan, as the rest of the app would, launches sender,
 * prints what its labels show and draws the screen to target/sender.png.
 * Run: mvn test -Dtest=Start -Dchaitan=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Properties given = new Properties();
        // Without -Dchaitan, getProperty returns null and FileReader throws, so the run stops
        // before any preference is written.
        try (Reader in = new FileReader(System.getProperty("chaitan"))) {
            given.load(in);
        }
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("chaitan", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : given.stringPropertyNames()) {
            String value = given.getProperty(key);
            // These keys are stored as a boolean or a long so that later typed reads find the
            // right type; parseBoolean gives false for anything but "true" in any case, and
            // parseLong throws on a non-number.
            if (key.equals("bedford") || key.equals("principles")) {
                editor.putBoolean(key, Boolean.parseBoolean(value));
            } else if (key.equals("prentice")) {
                editor.putLong(key, Long.parseLong(value));
            } else {
                editor.putString(key, value);
            }
        }
        // commit writes synchronously before sender is built, so its onCreate sees every value.
        editor.commit();

        sender screen = Robolectric.buildActivity(sender.class).setup().get();

        // The decor view covers the whole window, so both the printout and the picture include
        // everything that was laid out.
        View root = screen.getWindow().getDecorView();
        print(root);
        // A missing "vasu" prints as empty.
        System.out.println("vasu: " + prefs.getString("vasu", ""));

        // The size comes from the layout that setup ran; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create it.
        try (OutputStream out = new FileOutputStream("target/sender.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen drawn to target/sender.png");
    }

    private static void print(View view) {
        // Only text views with an id are printed, under their resource entry name; children are
        // visited depth-first in index order.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
