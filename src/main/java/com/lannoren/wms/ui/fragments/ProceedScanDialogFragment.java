/*
 * Shows a modal progress dialog that looks up delivery orders for a scanned barcode and then
 * either navigates, offers a results screen, or reports that nothing was found. newInstance puts
 * the barcode and optional order id in the arguments and keeps the listener in a field, and
 * onCreate reads the arguments back. onCreateDialog builds the dialog and starts the lookup only
 * once it is shown, because its buttons do not exist before that. The subscriber routes results
 * through processResults to a search branch or an add branch, chosen by whether currentOrderId is
 * set. onPause unsubscribes, onResume restarts a load that pause interrupted, and resumeScan or
 * cancelScan tell the host whether scanning should continue.
 */
package com.lannoren.wms.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindString;
import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetScanResultsUseCase;
import com.lannoren.wms.ui.DetailsMode;
import com.lannoren.wms.ui.OnDialogResultListener;
import com.lannoren.wms.ui.dialogs.BaseDialogFragment;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.List;

public class ProceedScanDialogFragment extends BaseDialogFragment {

    private static final String ARG_BARCODE_KEY = "barcode";
    private static final String ARG_ORDER_ID_KEY = "orderId";

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindString(R.string.barcodeScan_progress_title_normal)
    String titleProgressNormal;
    @BindString(R.string.barcodeScan_progress_title_empty)
    String titleProgressEmpty;
    @BindString(R.string.barcodeScan_progress_title_success)
    String titleProgressSuccess;
    @BindString(R.string.barcodeScan_progress_title_error)
    String titleProgressError;

    @BindString(R.string.barcodeScan_progress_action_view)
    String actionView;

    /**
     * Executed in loadOrders and unsubscribed in onPause; its subscriber callbacks touch the
     * views, so they must not outlive the pause.
     */
    @Inject
    GetScanResultsUseCase getScanResultsUseCase;

    /**
     * Both stay null until the dialog's show listener runs; onResume uses a non-null buttonProceed
     * as the sign that the dialog has been shown.
     */
    private Button buttonProceed;
    private Button buttonCancel;

    private String barcode;
    private String currentOrderId;
    /**
     * Held only in this field, not in the arguments, so a fragment rebuilt through the no-argument
     * constructor has a null listener; resumeScan and cancelScan check for that.
     */
    private OnDialogResultListener listener;

    public static ProceedScanDialogFragment newInstance(String barcode, String currentOrderId, OnDialogResultListener listener) {
        ProceedScanDialogFragment fragment = new ProceedScanDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARG_BARCODE_KEY, barcode);
        args.putString(ARG_ORDER_ID_KEY, currentOrderId);
        fragment.setArguments(args);
        fragment.listener = listener;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            barcode = args.getString(ARG_BARCODE_KEY);
            currentOrderId = args.getString(ARG_ORDER_ID_KEY);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.scan_process_dialog, null);
        // The builder below reads the bound titleProgressNormal and actionView, so binding has to
        // happen before the dialog is built.
        InjectorHelper.injectViews(contentView, this);

        // The title is the normal progress text formatted with the barcode; the positive button
        // opens the full results, and the negative button resumes scanning.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(String.format(titleProgressNormal, barcode))
                .setView(contentView)
                .setPositiveButton(actionView, (dialog1, which) -> getNavigator().showScanResults(barcode, currentOrderId))
                .setNegativeButton(android.R.string.cancel, (dialog1, which) -> resumeScan())
                .create();

        // Touches outside the dialog are ignored, so the user has to leave through one of the
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        // Buttons exist only once the dialog is shown, so they are fetched here; Proceed stays
        // hidden until results decide whether it is needed.
        dialog.setOnShowListener(dialogInterface -> {
            buttonProceed = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            buttonCancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            buttonProceed.setVisibility(View.INVISIBLE);
            loadOrders(barcode);
        });

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the dialog has been shown and the progress bar is still visible, which
        // means onPause cut off a load that had not finished.
        if (buttonProceed != null && pbLoading.getVisibility() == View.VISIBLE) {
            loadOrders(barcode);
        }
    }

    @Override
    public void onPause() {
        // Stops result callbacks after pause. A load still in progress is started again on
        // resume; otherwise it runs only when the dialog is shown.
        getScanResultsUseCase.unsubscribe();
        super.onPause();
    }

    private void loadOrders(String barcode) {
        // The progress bar is shown for every load and hidden by both callbacks before results or
        // errors are handled.
        pbLoading.setVisibility(View.VISIBLE);
        getScanResultsUseCase.execute(new DefaultSubscriber<List<DeliveryOrder>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pbLoading.setVisibility(View.GONE);
                // A failed load reuses the no-results screen, with an error title formatted with
                // the barcode.
                onNoResults(String.format(titleProgressError, barcode));
            }

            @Override
            public void onNext(List<DeliveryOrder> deliveryOrderList) {
                super.onNext(deliveryOrderList);
                pbLoading.setVisibility(View.GONE);
                processResults(deliveryOrderList);
            }
        }, new GetScanResultsUseCase.Params(barcode, currentOrderId));
    }


    /**
     * A non-null currentOrderId means the scan adds to an existing order; null means a plain
     * search.
     */
    private void processResults(List<DeliveryOrder> deliveryOrders) {
        if (currentOrderId != null) {
            processResultsAdd(deliveryOrders);
        } else {
            processResultsSearch(deliveryOrders);
        }
    }

    /**
     * No orders shows the empty message. One order dismisses the dialog and opens it for editing.
     * More than one, say 3, shows the success title formatted with 3 and reveals Proceed, whose
     * dialog handler opens the results screen.
     */
    private void processResultsSearch(List<DeliveryOrder> deliveryOrders) {
        if (deliveryOrders.isEmpty()) {
            onNoResults(String.format(titleProgressEmpty, barcode));
        } else if (deliveryOrders.size() == 1) {
            dismiss();
            getNavigator().showDeliveryDetailsEdit(deliveryOrders.get(0), DetailsMode.Default);
        } else {
            getDialog().setTitle(String.format(titleProgressSuccess, deliveryOrders.size()));
            buttonProceed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One order dismisses the dialog, resumes scanning and returns to the order being edited with
     * the barcode. Several orders reveal Proceed and tell the host to cancel scanning.
     */
    private void processResultsAdd(List<DeliveryOrder> deliveryOrders) {
        if (deliveryOrders.isEmpty()) {
            onNoResults(String.format(titleProgressEmpty, barcode));
        } else if (deliveryOrders.size() == 1) {
            dismiss();
            resumeScan();
            getNavigator().goBackToDeliveryOrderDetailsEdit(barcode);
        } else {
            getDialog().setTitle(getString(R.string.barcodeScan_progress_from_add));
            buttonProceed.setVisibility(View.VISIBLE);
            cancelScan();
        }
    }

    /**
     * Setting a click listener directly on the button replaces the dialog's own positive handler,
     * so OK no longer opens the results; it dismisses the dialog itself and resumes scanning.
     */
    private void onNoResults(String title) {
        buttonCancel.setVisibility(View.GONE);
        buttonProceed.setOnClickListener(v -> {
            dismiss();
            resumeScan();
        });
        buttonProceed.setText(android.R.string.ok);
        buttonProceed.setVisibility(View.VISIBLE);
        getDialog().setTitle(title);
    }


    private void resumeScan() {
        if (listener != null) {
            listener.onResumeScan();
        }
    }

    private void cancelScan() {
        if (listener != null) {
            listener.onCancelScan();
        }
    }

}
