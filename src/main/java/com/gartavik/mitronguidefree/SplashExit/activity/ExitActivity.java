/*
 * Shows an exit screen with a banner ad, yes, no and privacy buttons, and a grid of promoted apps.
 * onCreate builds the banner and the fetcher, wires the views, then calls loadData. When the
 * network is up, loadData shows any list already held in AppConfig.splashApps and asks the fetcher
 * for a fresh one, which arrives in onAppsLoaded. When offline, it parses the JSON stored under
 * EXIT_JSON_KEY instead. Every path ends in showApps, which fills the appItems list that both the
 * grid adapter and the item click handler index into.
 */
package com.gartavik.mitronguidefree.SplashExit.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.appstore.AppStoreAdapter;
import app.config.AppConfig;
import app.model.AppItem;
import app.network.AppDataFetcher;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.gartavik.mitronguidefree.R;
import com.gartavik.mitronguidefree.SplashExit.reciever.NetworkChangeReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends AppCompatActivity implements AppDataFetcher.AppsCallback {

    public TextView noButton, yesButton, privacyButton;
    public GridView gridView;
    public ArrayList<AppItem> appItems;
    public AppDataFetcher fetcher;
    public BroadcastReceiver networkReceiver;
    public AdView adView;

    /**
     * The empty body swallows the back key, so the screen is left only through its own buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // The banner is 50dp high and is attached to banner_container before loadAd, so it has a
        // parent when the ad arrives.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        fetcher = new AppDataFetcher();
        initViews();
        loadData();
    }

    @Override
    public void onDestroy() {
        // adView is created in onCreate, so it is set by the time onDestroy releases it.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume; each resume builds a new receiver, and
        // this call drops the one from that resume.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is given this activity; it listens for the connectivity broadcast named in
        // the filter below.
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(
                networkReceiver,
                new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void initViews() {
        // appItems must exist before showApps clears it, which is why initViews runs before
        // loadData.
        appItems = new ArrayList<>();
        gridView = findViewById(R.id.gvAppList);
        noButton = findViewById(R.id.btnNo);
        yesButton = findViewById(R.id.btnYes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is returned to whichever activity started this one for a result.
                setResult(RESULT_OK);
                finish();
            }
        });

        privacyButton = findViewById(R.id.txtPrivacyPolicy);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExitActivity.this, WebActivity.class));
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No reopens MainActivity and closes this screen.
                startActivity(new Intent(ExitActivity.this, MainActivity.class));
                finish();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // position indexes appItems, the same list instance the adapter was built
                    // from, so the tapped cell and its link match.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(appItems.get(position).getLink())));
                } catch (ActivityNotFoundException anfe) {
                    // ActivityNotFoundException is thrown when no installed app can open the link.
                    Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private void fetchAppLink() {
        fetcher.fetchApps(this, "app_link/link_aadharcard_to_mobile_exit", true);
    }

    /**
     * Example: if splashApps already holds 3 apps, they appear at once, then fetchAppLink's result
     * replaces them through onAppsLoaded.
     */
    public void loadData() {
        if (AppConfig.isNetworkAvailable(this)) {
            if (AppConfig.splashApps.size() > 0) {
                showApps(AppConfig.splashApps);
            }
            fetchAppLink();
        } else {
            loadCachedJson();
        }
    }

    private void loadCachedJson() {
        String link = AppConfig.getString(this, AppConfig.EXIT_JSON_KEY);
        // With nothing stored, the method returns before showApps, so this path never makes the
        // grid visible.
        if (TextUtils.isEmpty(link))
            return;
        try {
            JSONObject jsonObject = new JSONObject(link);
            // getBoolean throws JSONException when "status" is missing, which the catch below
            // logs.
            boolean success = jsonObject.getBoolean("status");
            if (success) {
                // optString returns an empty string for a missing key, so the isEmpty check keeps
                // the previous acLink and privacyLink in that case.
                if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link")))
                    AppConfig.acLink = jsonObject.optString("ac_link");
                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link")))
                    AppConfig.privacyLink = jsonObject.optString("privacy_link");
                JSONArray array = jsonObject.getJSONArray("data");
                // An empty data array returns early and leaves the grid as it was.
                if (array.length() == 0)
                    return;
                showApps(fetcher.parseApps(array));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isExit is not consulted. A null or empty result resets splashApps to an empty list and
     * shows an empty grid.
     */
    @Override
    public void onAppsLoaded(ArrayList<AppItem> appItems, boolean isExit) {
        if (appItems != null && appItems.size() > 0) {
            AppConfig.splashApps = appItems;
            showApps(appItems);
        } else {
            AppConfig.splashApps = new ArrayList<>();
            showApps(AppConfig.splashApps);
        }
    }

    /**
     * Copies items into appItems and builds a new adapter over it. Only setAdapter is posted
     * through runOnUiThread, which runs at once when already on the UI thread. setVisibility is
     * called directly on the calling thread.
     */
    private void showApps(ArrayList<AppItem> items) {
        appItems.clear();
        for (int i = 0; i < items.size(); i++) {
            appItems.add(items.get(i));
            Log.d("size", "setRecyclerView: " + appItems.size());
        }
        final AppStoreAdapter adapter = new AppStoreAdapter(this, appItems);
        ExitActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gridView.setAdapter(adapter);
            }
        });
        gridView.setVisibility(View.VISIBLE);
    }
}
