/*
 * Shows alerts as modal AlertDialogs built from the injected context. Up to two buttons are taken
 * in order, first as the positive button and then as the negative one.
 */
package com.lannoren.wms.ui.views;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.inject.Inject;
import com.lannoren.wms.ui.IAlertService;

public class DialogAlertService implements IAlertService {


    final Context context;

    @Inject
    public DialogAlertService(Context context){
        this.context = context;
    }

    @Override
    public void showSuccess(View attachView, String message, AlertButton... buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);

        // With zero buttons only the message shows. One button adds a positive button that runs
        // its callback with attachView and then dismisses. A second button adds a negative button
        // that only dismisses. Any other count throws before the dialog is shown.
        if (buttons.length > 0) {
            builder.setPositiveButton(buttons[0].getTitle(), (dialog, which) -> {
                buttons[0].getCallback().onClick(attachView);
                dialog.dismiss();
            });

            if (buttons.length == 2) {
                builder.setNegativeButton(buttons[1].getTitle(), (dialog, which) -> {
                    dialog.dismiss();
                });
            }
            else if(buttons.length != 1)
                throw new IllegalArgumentException();
        }

        builder.show();
    }

    @Override
    public void showError(View attachView, String message, AlertButton... buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);

        // Here one or two buttons only dismiss the dialog and their callbacks are not run. Any
        // other count shows the message alone without throwing.
        if(buttons.length >= 1 && buttons.length <= 2) {
            builder.setPositiveButton(buttons[0].getTitle(), (dialog, which) -> {
                dialog.dismiss();
            });

            if (buttons.length == 2) {
                builder.setNegativeButton(buttons[1].getTitle(), (dialog, which) -> {
                    dialog.dismiss();
                });
            }
        }

        builder.show();
    }
}
