/*
 * Auto-dispatch dialog for an order that is ready for pickup. newInstance fills the base class
 * with the order details, the display time in milliseconds and the assign callback. The override
 * supplies a non-cancelable confirmation prompt; its positive button calls updateOrder and its
 * negative button only closes it.
 */
package com.lannoren.wms.ui.dialogs;

import android.support.v7.app.AlertDialog;

import com.lannoren.wms.R;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;

public class ReadyForPickupOrderDialogFragment extends BaseAutoDispatchOrderDialogFragment {
    public static ReadyForPickupOrderDialogFragment newInstance(DeliveryOrderDetails orderDetails, long dialogShowTimeLeftInSeconds, AssignSuccessListener assignSuccessListener) {
        ReadyForPickupOrderDialogFragment dialog = new ReadyForPickupOrderDialogFragment();
        dialog.setOrderDetails(orderDetails);
        // Seconds are multiplied by 1000; for example, 45 seconds gives 45000 ms.
        dialog.showDialogTimeInMillis = dialogShowTimeLeftInSeconds * 1000L;
        dialog.assignSuccessListener = assignSuccessListener;
        return dialog;
    }


    @Override
    void showConfirmationDialog() {
        // This prompt differs from the unassigned-order one only in its string resources.
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage(R.string.readypickup_confirmation_dialog_title)
                .setPositiveButton(
                        R.string.readypickup_confirmation_dialog_positiveButton,
                        (dialog, which) -> updateOrder()
                )
                .setNegativeButton(
                        R.string.readypickup_confirmation_dialog_negativeButton,
                        (dialog, which) -> {}
                )
                .create()
                .show();
    }
}
