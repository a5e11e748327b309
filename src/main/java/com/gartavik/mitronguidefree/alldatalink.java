/*
 * Lists four article entries built from parallel arrays, filters them when a search is submitted,
 * and opens the tapped entry's link in Correction_WebActivity. onCreate first starts loading a
 * native ad into a banner container, then wires the views. The list, back and info handlers each
 * start another screen or go back, and the forward ones then show an interstitial through
 * InterstitialHelper. The entries sit in the static items field, which the click handler reads by
 * position.
 */
package com.gartavik.mitronguidefree;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import app.common.core.InterstitialHelper;
import app.common.core.ItemAdapter;
import app.common.core.MenuItem;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class alldatalink extends AppCompatActivity implements SearchView.OnQueryTextListener {


    /**
     * Because the field is static, it outlives any single instance. initViews replaces it on every
     * create.
     */
    public static ArrayList<MenuItem> items = new ArrayList<>();
    public ListView listView;
    public ItemAdapter adapter;

    /**
     * icons, titles and urls are parallel: index i in each one forms one entry. buildItems loops
     * over titles.length, so the other two arrays must be at least that long.
     */
    public int[] icons =new int[] {

            R.drawable.search,
            R.drawable.search,
            R.drawable.search,
            R.drawable.search
    };

    public String[] titles = new String[]{
            "MITRON APP IN HINDI",
            "ACCOUNT KAISE CREATE KARE?",
            "IS IT SIMILAR TO TIKTOK?",
            "ABOUT APP",

    };



    public String[] urls = new String[]{
            "https://articles.example/2020/05/mitron-app-mitron-app-tutorial-mitron.html",
            "https://articles.example/2020/05/mitron-app-me-account-kaise-create-kare.html",
            "https://articles.example/2020/05/what-is-mitron-app-is-mitron-app-indian.html",
            "https://articles.example/2020/05/what-is-mitron-app.html",
    };

    /**
     * Example: i = 1 yields MenuItem("ACCOUNT KAISE CREATE KARE?", urls[1], R.drawable.search).
     */
    private ArrayList<MenuItem> buildItems() {
        ArrayList<MenuItem> item = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            item.add(new MenuItem(titles[i], urls[i], icons[i]));
        }
        return item;
    }



    public ImageView backButton;
    public ImageView infoButton;
    public Handler mHandler = new Handler();
    /**
     * run has an empty body, so posting this task schedules no visible work.
     */
    public class DelayedTask implements Runnable {

        @Override
        public void run() {
        }
    }

    public Runnable mRunnable = new DelayedTask();
    @Override
    public void onBackPressed() {
        // The default behaviour finishes this activity; the on-screen back icon routes here as
        // well.
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.link_layout);
        LinearLayout container = this.findViewById(R.id.add_banner_layout11);
        // The ad starts loading before the views are wired; its container is made visible only
        // once an ad loads.
        loadNativeAd(container);
        initViews();
    }
    private void initViews() {
        // The adapter below is built on this new list, so both refer to the same entries.
        items = buildItems();
        backButton = findViewById(R.id.ic_back);
        backButton.setOnClickListener(new BackClickListener());
        infoButton = findViewById(R.id.info);
        infoButton.setOnClickListener(new InfoClickListener());

        listView = findViewById(R.id.list_item);
        adapter = new ItemAdapter(this, items);
        // Filtering of the list itself goes through adapter.filter in onQueryTextSubmit(), not through this flag.
        listView.setTextFilterEnabled(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener());
        ((SearchView) findViewById(R.id.searchView)).setOnQueryTextListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mHandler.postDelayed(mRunnable, 4000);
    }
    public class InfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), Guide_Activity.class);
            startActivity(intent);
            // The interstitial is requested after Guide_Activity has been started.
            InterstitialHelper.show(alldatalink.this);
        }
    }



    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();

        }

    }




    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false on each keystroke means typing alone never filters; only a submitted
        // query reaches adapter.filter.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        adapter.filter(query);
        return false;
    }


    public class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getApplicationContext(), Correction_WebActivity.class);
            // The link and title travel as the "Link" and "name" extras, with request code 100.
            intent.putExtra("Link", items.get(position).getLink());
            intent.putExtra("name", items.get(position).getName());
            startActivityForResult(intent, 100);
            InterstitialHelper.show(alldatalink.this);


        }
    }
    public void loadNativeAd(final LinearLayout linearLayout) {
        // The placement id is read from the fb_native string resource.
        final NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.i("hiks", "onError:n " + adError.getErrorCode() +" "+adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The container is shown only after an ad has loaded successfully.
                linearLayout.setVisibility(View.VISIBLE);
                // Inflate Native Ad into Container
                LinearLayout adView = (LinearLayout) LayoutInflater.from(alldatalink.this).inflate(R.layout.ad_unit, linearLayout, false);

                if (linearLayout != null) {
                    // Clearing the container first leaves exactly one inflated ad layout in it.
                    linearLayout.removeAllViews();
                }

                linearLayout.addView(adView);

                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                // INVISIBLE, unlike GONE, keeps the button's space in the layout when there is no
                // call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Add the AdChoices icon
                AdChoicesView adChoicesView = new AdChoicesView(alldatalink.this, nativeAd, true);
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // The AdChoices icon goes into the container reserved for it in the inflated
                // ad_unit layout.
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button take clicks; the media and icon
                // views are passed so the SDK can fill them.
                nativeAd.registerViewForInteraction(
                        adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }
}
