/*
 * Auto-dispatch dialog for a new unassigned order. newInstance sets the order details, the display
 * time and the assign callback on the base class. The override supplies the confirmation prompt,
 * whose positive button calls updateOrder and whose negative button only closes it.
 */
package com.lannoren.wms.ui.dialogs;

import android.support.v7.app.AlertDialog;

import com.lannoren.wms.R;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;

public class NewUnassignedOrderDialogFragment extends BaseAutoDispatchOrderDialogFragment {
    public static NewUnassignedOrderDialogFragment newInstance(DeliveryOrderDetails orderDetails, long dialogShowTimeLeftInSeconds, AssignSuccessListener assignSuccessListener) {
        NewUnassignedOrderDialogFragment dialog = new NewUnassignedOrderDialogFragment();
        dialog.setOrderDetails(orderDetails);
        // Seconds become milliseconds; for example, 30 seconds gives 30000.
        dialog.showDialogTimeInMillis = dialogShowTimeLeftInSeconds * 1000L;
        dialog.assignSuccessListener = assignSuccessListener;
        return dialog;
    }


    @Override
    void showConfirmationDialog() {
        // The prompt is non-cancelable, so it closes only through one of its two buttons.
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage(R.string.newunassignedorder_confirmation_dialog_title)
                .setPositiveButton(
                        R.string.newunassignedorder_confirmation_dialog_positiveButton,
                        (dialog, which) -> updateOrder()
                )
                .setNegativeButton(
                        R.string.newunassignedorder_confirmation_dialog_negativeButton,
                        (dialog, which) -> {}
                )
                .create()
                .show();
    }
}
