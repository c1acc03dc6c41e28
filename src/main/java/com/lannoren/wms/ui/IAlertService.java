/*
 * Shows error or success messages inside a view, with optional action buttons.
 */
package com.lannoren.wms.ui;

import android.view.View;

import com.lannoren.wms.ui.views.AlertButton;

public interface IAlertService {

    void showError(View container, String message, AlertButton... button);

    void showSuccess(View container, String message, AlertButton... button);
}
