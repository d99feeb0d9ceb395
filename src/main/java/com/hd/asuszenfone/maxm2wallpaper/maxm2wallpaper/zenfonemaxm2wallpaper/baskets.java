package com.hd.asuszenfone.maxm2wallpaper.maxm2wallpaper.zenfonemaxm2wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Started by reflect for a result before an ad with creditors: it shows the "chitta" text, and
 * after "creditors" milliseconds it returns RESULT_OK, on which reflect.onAdResult shows the ad.
 */
public class baskets extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView chitta = new TextView(this);
        chitta.setText(getIntent().getStringExtra("chitta"));
        setContentView(chitta);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("creditors", 0));
    }
}
