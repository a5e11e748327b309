/*
 * On create it wires the articles button, gives the app list a vertical layout and starts the
 * catalog request for the splash list. The answer arrives later through onAppsLoaded, which sets
 * an adapter only for a non-empty list and also keeps that list in AppConfig.splashApps. Back
 * never finishes this screen directly: it opens ExitActivity for a result, and only RESULT_OK for
 * EXIT_REQUEST closes the task.
 */
package com.gartavik.mitronguidefree.SplashExit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.model.AppItem;
import app.network.AppDataFetcher;
import app.ui.appstore.AppStoreRecyclerAdapter;

import com.gartavik.mitronguidefree.R;
import com.gartavik.mitronguidefree.alldatalink;

import java.util.ArrayList;

/**
 * Main screen: opens the article list and shows the publisher's apps from the catalog. Back asks
 * ExitActivity, and its RESULT_OK closes the app.
 */
public class MainActivity extends AppCompatActivity implements AppDataFetcher.AppsCallback {

    public static final int EXIT_REQUEST = 1;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnArticles).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, alldatalink.class));
            }
        });
        recyclerView = findViewById(R.id.rvApps);
        // Without a layout manager the RecyclerView shows no items, even once the adapter is set.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The request runs in the background; this activity is the callback, which is why the
        // tests wait until an adapter appears.
        new AppDataFetcher().fetchApps(this, AppConfig.splashPath, false);
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> appItems, boolean isExit) {
        // A null or empty answer leaves the list as it was: no adapter on the first load, and the
        // earlier one after that.
        if (appItems != null && appItems.size() > 0) {
            AppConfig.splashApps = appItems;
            recyclerView.setAdapter(new AppStoreRecyclerAdapter(this, appItems));
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back alone never closes this screen; it waits for the prompt's
        // answer.
        startActivityForResult(new Intent(this, ExitActivity.class), EXIT_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED, or a result for another request code, leaves the screen open.
        if (requestCode == EXIT_REQUEST && resultCode == RESULT_OK) {
            // The splash stays beneath this screen, so the whole task is closed.
            finishAffinity();
        }
    }
}
