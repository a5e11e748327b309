/*
 * Keeps a reference to the activity it was built with and ignores the intent's contents, so any
 * broadcast it is registered for makes that activity call loadData.
 */
package com.gartavik.mitronguidefree.SplashExit.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gartavik.mitronguidefree.SplashExit.activity.ExitActivity;

/**
 * Reloads the exit prompt's list when connectivity changes; loadData itself tells online from
 * offline.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public ExitActivity activity;

    public NetworkChangeReceiver(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadData();
    }
}
