/*
 * Pairs a button title with the click handler to run. The one-argument constructor supplies a
 * handler that does nothing, so buttons built that way always have a callback.
 */
package com.lannoren.wms.ui.views;

import android.view.View;

public class AlertButton {
    private final String title;
    private final View.OnClickListener callback;


    public AlertButton(String title, View.OnClickListener callback) {
        this.title = title;
        this.callback = callback;
    }

    public AlertButton(String title) {
        this.title = title;
        this.callback = v -> {};
    }



    public String getTitle() {
        return title;
    }

    public View.OnClickListener getCallback() {
        return callback;
    }
}
