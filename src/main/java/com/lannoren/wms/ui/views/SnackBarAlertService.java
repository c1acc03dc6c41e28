/*
 * Shows alerts as Snackbars anchored to the given view, with at most one action button whose
 * callback runs on tap.
 */
package com.lannoren.wms.ui.views;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.google.inject.Inject;
import com.lannoren.wms.ui.IAlertService;

public class SnackBarAlertService implements IAlertService {

    @Inject
    public SnackBarAlertService() {

    }

    @Override
    public void showSuccess(View attachView, String message, AlertButton... buttons) {
        Snackbar snackbar = Snackbar.make(attachView, message, Snackbar.LENGTH_LONG);

        // One button becomes the action and no buttons shows just the message. Two or more throw
        // before anything appears.
        if (buttons.length == 1) {
            snackbar.setAction(buttons[0].getTitle(), buttons[0].getCallback());
        }
        else if(buttons.length != 0)
            throw new IllegalArgumentException();

        snackbar.show();
    }

    @Override
    public void showError(View attachView, String message, AlertButton... buttons) {
        // Errors stay for 5000 ms instead of the LENGTH_LONG preset used for success.
        Snackbar snackbar = Snackbar.make(attachView, message, 5000);

        if (buttons.length == 1) {
            snackbar.setAction(buttons[0].getTitle(), buttons[0].getCallback());
        }
        else if(buttons.length != 0)
            throw new IllegalArgumentException();

        snackbar.show();
    }
}
