/*
 * Both extras are read only in onCreate. The keys are case-sensitive, so a sender must use "name"
 * and "Link" spelled exactly this way. webView is a public field so that tests can read the URL it
 * last loaded.
 */
package com.gartavik.mitronguidefree;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Article page: shows the "name" extra as its title and loads the "Link" extra.
 */
public class Correction_WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correction_web);
        TextView title = findViewById(R.id.txtTitle);
        title.setText(getIntent().getStringExtra("name"));
        webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("Link"));
    }
}
