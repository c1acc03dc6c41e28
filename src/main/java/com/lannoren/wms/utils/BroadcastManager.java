/*
 * Thin wrapper over LocalBroadcastManager, so broadcasts sent and received here stay inside the
 * app process.
 */
package com.lannoren.wms.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.inject.Inject;

public class BroadcastManager  {

    private final LocalBroadcastManager localBroadcastManager;

    @Inject
    private BroadcastManager(final Context context) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * Sends an intent that carries only this action, with no extras.
     */
    public void sendBroadcast(String broadcastAction){
        localBroadcastManager.sendBroadcast(new Intent(broadcastAction));
    }

    public void sendBroadcast(Intent intent) {
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * The filter matches just this one action; unregister with the same receiver object.
     */
    public void registerReceiver(BroadcastReceiver receiver, String action) {
        localBroadcastManager.registerReceiver(receiver, new IntentFilter(action));
    }

    public void unregisterReceiver(BroadcastReceiver receiver){
        localBroadcastManager.unregisterReceiver(receiver);
    }
}
