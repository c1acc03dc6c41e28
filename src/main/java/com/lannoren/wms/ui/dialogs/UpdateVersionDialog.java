/*
 * Shows a cancelable, themed alert that offers to open the market listing. show() first dismisses
 * any dialog this instance already has open, so at most one stays visible, and hide() does nothing
 * when no dialog is showing.
 */
package com.lannoren.wms.ui.dialogs;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.utils.PlayMarketHelper;

public class UpdateVersionDialog {

    final Activity activity;
    AlertDialog dialog;

    @Inject
    public UpdateVersionDialog(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void show() {
        hide();

        // ContextThemeWrapper applies the LightDialog style to the builder while the Activity
        // stays the host.
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.LightDialog))
                .setCancelable(true)
                .setTitle(activity.getString(R.string.updateVersionDialog_title))
                .setMessage(activity.getString(R.string.updateVersionDialog_message))
                .setNegativeButton(activity.getString(R.string.common_alerts_cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(activity.getString(R.string.updateVersionDialog_openMarket), (dialog, which) -> {
                    // The builder's positive button also closes the alert after this runs.
                    PlayMarketHelper.openMarket(null, this.activity);
                })
                .show();
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
