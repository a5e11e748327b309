/*
 * Shows a splash layout, registers a test device with the ads SDK, then opens MainActivity after
 * 3000 ms through a Handler. onDestroy removes whatever is still pending on that handler.
 */
package com.gartavik.mitronguidefree.SplashExit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.gartavik.mitronguidefree.R;

public class Splace extends AppCompatActivity {

    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_main);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        openMainAfterDelay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message of this handler, including the
        // delayed start of MainActivity.
        handler.removeCallbacksAndMessages(null);
    }

    public void openMainAfterDelay() {
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    startActivity(new Intent(Splace.this, MainActivity.class));
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                } catch (Exception e) {
                    // Any exception from startActivity is only printed.
                    e.printStackTrace();
                }
            }}, 3000);
    }
}
