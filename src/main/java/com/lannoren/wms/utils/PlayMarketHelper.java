package com.lannoren.wms.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's store page: the market app if there is one, else the web page.
 */
public class PlayMarketHelper {

    /**
     * A null packageName means this app.
     */
    public static void openMarket(String packageName, Activity activity) {
        String name = packageName != null ? packageName : activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + name)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + name)));
        }
    }
}
