/*
 * Builds a non-cancelable alert asking the user to turn on location, once, in the constructor;
 * show only displays it. Yes opens the system location settings screen and leaves the activity
 * running. No finishes the activity and closes the dialog.
 */
package com.lannoren.wms.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.google.inject.Inject;
import com.lannoren.wms.R;

public class GPSEnableDialog {

    private AlertDialog alert;
    private Activity activity;

    @Inject
    public GPSEnableDialog(Activity activity){
        this.activity=activity;
        // The dialog is built eagerly, so show can display the same dialog again later.
        build();
    }

    public void show(){
        alert.show();
    }

    private void build(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Because it is not cancelable, back and outside taps do nothing; one of the two buttons
        // must be chosen.
        builder.setMessage(activity.getString(R.string.gps_dialog_message))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.common_alerts_yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(activity.getString(R.string.common_alerts_no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Refusing ends the given activity, then the dialog is cancelled.
                        activity.finish();
                        dialog.cancel();
                    }
                });
        alert = builder.create();
    }
}
