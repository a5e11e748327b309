/*
 * Shows a privacy policy page in a WebView, with a back icon that finishes the activity.
 */
package com.gartavik.mitronguidefree.SplashExit.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartavik.mitronguidefree.R;

public class WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_start);
        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.wvPrivacyPolicy);
        // The address is fixed here; AppConfig.privacyLink, which ExitActivity may set, is not
        // read.
        webView.loadUrl("https://privacy.example/2020/04/privacy-policy.html");
    }
}
