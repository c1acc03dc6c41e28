/*
 * Shows success and error messages the same way, as long Toasts from the injected context. The
 * anchor view and any buttons are ignored.
 */
package com.lannoren.wms.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.inject.Inject;
import com.lannoren.wms.ui.IAlertService;
import com.lannoren.wms.utils.StringUtils;

public class ToastAlertService implements IAlertService {

    final Context context;

    @Inject
    public ToastAlertService(Context context){
        this.context = context;
    }

    @Override
    public void showSuccess(View attachView, String message, AlertButton... buttons) {
        // Nothing is shown when there is no context or when StringUtils.isEmptyOrNull reports the
        // message as empty or null.
        if(context != null && !StringUtils.isEmptyOrNull(message))
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(View attachView, String message, AlertButton... buttons) {
        if(context != null && !StringUtils.isEmptyOrNull(message))
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
