/*
 * Shows sync errors in a list dialog with an OK button. newInstance converts each delivery order
 * error into a parcelable SyncError and stores the list in the arguments. onCreate reads the list
 * back into the injected adapter, and onCreateDialog binds the recycler view and attaches that
 * adapter.
 */
package com.lannoren.wms.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.SyncError;
import com.lannoren.wms.ui.adapters.SyncErrorsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ErrorListDialog extends BaseDialogFragment {

    private static final String ARG_ERROR_LIST_KEY = "errors";

    @BindView(R.id.rvErrors) RecyclerView recyclerView;

    @Inject
    private SyncErrorsAdapter adapter;

    /**
     * Conversion happens once, here, and the arguments keep the converted list across fragment
     * recreation. An empty input list gives an empty dialog.
     */
    public static ErrorListDialog newInstance(List<DeliveryOrder.Error> errors) {
        ErrorListDialog dialog = new ErrorListDialog();
        Bundle args = new Bundle();
        ArrayList<SyncError> errorsArray = new ArrayList<>();
        for (DeliveryOrder.Error error : errors) {
            errorsArray.add(SyncError.fromError(error));
        }
        args.putParcelableArrayList(ARG_ERROR_LIST_KEY, errorsArray);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<SyncError> syncErrors = getArguments().getParcelableArrayList(ARG_ERROR_LIST_KEY);
        // Items are set in onCreate, before the dialog view exists, so the adapter is already
        // filled when it is attached.
        adapter.setItems(syncErrors);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.error_list_dialog, null);
        ButterKnife.bind(this, view);

        // The recycler view shows the items as soon as the adapter is attached, since onCreate has
        // already filled it.
        recyclerView.setAdapter(adapter);
        return new AlertDialog.Builder(getContext())
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
