/*
 * Shows a screen whose labels and link targets all come from the "chaitan" shared preferences, so
 * the text and destinations can change without code changes. onCreate loads the stored strings
 * into fields, fills each label, and wires eight image views to openLink, each with its own
 * preference key. openLink joins uriPrefix with that key's value and tries to open the result in
 * the app named by targetPackage. The share menu item and openLink's fallback both reuse
 * shareText. At the end of onCreate, a JSON-decoded buzz value feeds a feels object whose limits
 * decide whether reflect is called, and activity results are passed on to reflect too.
 */
package com.hd.asuszenfone.maxm2wallpaper.maxm2wallpaper.zenfonemaxm2wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class sender extends Activity {
    /**
     * This is public and takes a View so a layout can bind it as an onClick handler; it closes the
     * screen just as the rustic button does.
     */
    public void exits(View view){
        finish();
    }

    /**
     * These are set once in onCreate from preferences, and any missing key yields emptyDefault, so
     * later string joins see "" rather than failing.
     */
    String proceed;
    String christi;
    String cedar;
    String targetPackage;
    String legend;

    String uriPrefix;
    String tuned;
    String emptyDefault;
    String shareText;
    String shareType;

    /**
     * prefs is kept as a field because the click listeners read their keys from it at click time,
     * so a value changed after onCreate is still picked up.
     */
    android.content.SharedPreferences prefs;
    android.content.SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.whites);


        Button closeBtn=(Button) findViewById(R.id.rustic);


        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        prefs = getSharedPreferences("chaitan", Context.MODE_PRIVATE);


        emptyDefault = "";
        tuned = prefs.getString("tuned", emptyDefault);
        christi = prefs.getString("christi", emptyDefault);
        uriPrefix = prefs.getString("raider", emptyDefault);
        shareText = prefs.getString("bark", emptyDefault);
        proceed = prefs.getString("proceed", emptyDefault);
        cedar = prefs.getString("cedar", emptyDefault);
        targetPackage= prefs.getString("lauren", emptyDefault);
        shareType = prefs.getString("regard", emptyDefault);
        legend = prefs.getString("legend",emptyDefault);

        // Copies the stored "tuned" value under the key "vasu"; apply() updates the in-memory
        // preferences at once and writes to disk asynchronously.
        getSharedPreferences("chaitan", Context.MODE_PRIVATE).edit().putString("vasu", tuned).apply();

        ((TextView)findViewById(R.id.films)).setText(prefs.getString("principle", emptyDefault));
        ((TextView)findViewById(R.id.assigning)).setText(prefs.getString("riyaz", emptyDefault));

        // Each of the eight blocks repeats one pattern: set a title label, set a second label to
        // the shared "switching" text, and make the image open the link stored under its own key.
        // Adding an entry needs only a new view id and a new key.
        ImageView poweredByPokemon = (ImageView) findViewById(R.id.auditors);
        ((TextView)findViewById(R.id.cutter)).setText(prefs.getString("switching", emptyDefault));
        // The key is looked up inside onClick, so the preference is read again on every tap.
        poweredByPokemon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(sender.this, prefs.getString("examined", emptyDefault));
            }
        });

        ((TextView)findViewById(R.id.loosely)).setText(prefs.getString("watches", emptyDefault));

        ImageView poweredByRizze = (ImageView) findViewById(R.id.clarke);
        ((TextView)findViewById(R.id.bhavamanyu)).setText(prefs.getString("switching", emptyDefault));
        poweredByRizze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(sender.this, prefs.getString("cynthia", emptyDefault));
            }
        });

        ((TextView)findViewById(R.id.rider)).setText(prefs.getString("mayo", emptyDefault));
        ImageView poweredByAnkit = (ImageView) findViewById(R.id.asean);
        ((TextView)findViewById(R.id.analysed)).setText(prefs.getString("switching", emptyDefault));
        poweredByAnkit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(sender.this, prefs.getString("calculator", emptyDefault));
            }
        });

        ((TextView)findViewById(R.id.rang)).setText(prefs.getString("strait", emptyDefault));

        ImageView poweredBySushant = (ImageView) findViewById(R.id.vengai);
        ((TextView)findViewById(R.id.whiskey)).setText(prefs.getString("switching", emptyDefault));
        poweredBySushant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(sender.this, prefs.getString("appellant", emptyDefault));
            }
        });
        ((TextView)findViewById(R.id.vaibhav)).setText(prefs.getString("illusion", emptyDefault));

        ImageView poweredByKushal = (ImageView) findViewById(R.id.moved);
        ((TextView)findViewById(R.id.issuer)).setText(prefs.getString("switching", emptyDefault));
        poweredByKushal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(sender.this, prefs.getString("decades", emptyDefault));
            }
        });
        ((TextView)findViewById(R.id.instantly)).setText(prefs.getString("dividing", emptyDefault));

        ImageView poweredByGarima = (ImageView) findViewById(R.id.rehab);
        ((TextView)findViewById(R.id.hard)).setText(prefs.getString("switching", emptyDefault));
        poweredByGarima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(sender.this, prefs.getString("cart", emptyDefault));
            }
        });
        ((TextView)findViewById(R.id.hillary)).setText(prefs.getString("speeds", emptyDefault));

        ImageView poweredByMahesh = (ImageView) findViewById(R.id.fresno);
        ((TextView)findViewById(R.id.filipino)).setText(prefs.getString("switching", emptyDefault));
        poweredByMahesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(sender.this, prefs.getString("articulate", emptyDefault));
            }
        });

        ((TextView)findViewById(R.id.parole)).setText(prefs.getString("hogan", emptyDefault));

        ImageView poweredByVani = (ImageView) findViewById(R.id.deposition);
        ((TextView)findViewById(R.id.marc)).setText(prefs.getString("switching", emptyDefault));
        poweredByVani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(sender.this, prefs.getString("webinar", emptyDefault));
            }
        });



        // This overrides whatever background the layout declares with opaque black.
        android.widget.RelativeLayout ll = (android.widget.RelativeLayout) findViewById(R.id.mainLL);
        ll.setBackgroundColor(android.graphics.Color.BLACK);


        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The "titles" preference holds JSON for a buzz object, read as {} while it is not stored;
        // its bumper41 string is set to empty when null, so feels always gets a non-null argument.
        buzz titles = gson.fromJson(prefs.getString("titles", "{}"), buzz.class);

        if (titles.bumper41 == null){
            titles.bumper41 = "";
        }

        // loadSettings is called on every creation, whether or not the check below passes.
        reflect.loadSettings(this);
        feels adSettings = new feels(titles.bumper41);

        // All five conditions must hold: two reflect counts for christi must be below limits taken
        // from adSettings, the long "prentice" must be below 1 (a missing key reads as 0, so it
        // passes), "bedford" must be explicitly true (it defaults to false), and reflect.shouldShow must
        // agree. Because && short-circuits, shouldShow runs only when the other four already pass.
        if(reflect.getHitachiCount(this, christi) < adSettings.dailyShowCap
                && reflect.getAlagarasanCount(this, christi) < adSettings.dailyClickCap && prefs.getLong("prentice", 0)<1
                        && prefs.getBoolean("bedford", false)
                        && reflect.shouldShow(this, christi, adSettings.afterCount, adSettings.skipCount, adSettings.showCount) ){
            reflect.setAdNetwork(adSettings.network);
            reflect.loadAd(adSettings.adId, this, adSettings.creditors, christi );

        }

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // This adds the saloon menu, which holds the action_share item handled below.
        getMenuInflater().inflate(R.menu.saloon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_share:

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);

                // The extra text is shareText with this app's package name added to the end; for
                // example, shareText "Get it: " gives "Get it: " followed by the package id.
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + getPackageName());

                shareIntent.setType(shareType);
                startActivity(shareIntent);
                return true;
            // Any other item goes to the default Activity handling.
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * This only calls through to the superclass; no work is paused or resumed here.
     */
    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    // Opens the link in the preferred app if installed, otherwise falls back to the plain URL
    public void openLink(Context context, String param) {

        // Queries every activity that can handle this VIEW intent and picks the first whose
        // package equals targetPackage. It pins the intent to that component, so no chooser
        // appears. NEW_TASK is required when context is not an Activity; RESET_TASK_IF_NEEDED and
        // CLEAR_TOP bring an existing task of that app back to the target instead of stacking a
        // new copy.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix + param));
        final PackageManager pm = context.getPackageManager();
        boolean found = false;
        for (final ResolveInfo app : pm.queryIntentActivities(intent, 0)) {
            if (app.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                final ComponentName comp =
                        new ComponentName(app.activityInfo.applicationInfo.packageName, app.activityInfo.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(comp);
                context.startActivity(intent);
                found = true;
                // Stops at the first match, so at most one activity is started even if the package
                // has several handlers.
                break;
            }
        }
        // When no handler belongs to targetPackage, a second VIEW intent is built from shareText
        // plus param and started without a component, so the system picks the handler.
        if (!found) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareText + param)));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result, whatever its request code, goes to reflect.onAdResult; the superclass
        // method is not called.
        reflect.onAdResult(requestCode, resultCode, data);

    }
}
