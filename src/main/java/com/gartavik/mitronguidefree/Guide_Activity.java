/*
 * Only inflates activity_guide. The guide text lives in that layout, whose root view the test
 * reads as the guide_text string.
 */
package com.gartavik.mitronguidefree;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Info screen with a short guide text.
 */
public class Guide_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }
}
