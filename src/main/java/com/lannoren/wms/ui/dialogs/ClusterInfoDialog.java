/*
 * Lists a set of cluster items in a plain dialog and forwards the item the user picks to a
 * caller-supplied listener. newInstance stores both, onCreate closes the dialog when the items are
 * absent, and onCreateDialog fills the injected adapter and wraps the listener so that a pick also
 * dismisses.
 */
package com.lannoren.wms.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrderClusterItem;
import com.lannoren.wms.ui.adapters.RecyclerViewClusterAdapter;

import java.util.Collection;

public class ClusterInfoDialog extends BaseDialogFragment {

    /**
     * Items and listener are held only in fields, not in arguments, so a fragment the system
     * recreates has neither and closes in onCreate.
     */
    public static ClusterInfoDialog newInstance(Collection<DeliveryOrderClusterItem> items, RecyclerViewClusterAdapter.MarkerOnClickListener listener) {

        ClusterInfoDialog fragment = new ClusterInfoDialog();
        fragment.items = items;
        fragment.markerOnClickListener = listener;
        return fragment;
    }

    private Collection<DeliveryOrderClusterItem> items;

    @Inject
    RecyclerViewClusterAdapter adapter;

    private RecyclerViewClusterAdapter.MarkerOnClickListener markerOnClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (items == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.cluster_info_window, null);
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.rvMarkerList);
        // The injected adapter receives the same collection that newInstance stored.
        adapter.setItems(items);
        // The wrapper forwards the pick first and then closes, so the caller's listener runs while
        // the dialog is still attached.
        adapter.setMarkerOnClickListener((item) -> {
            markerOnClickListener.onMarkerClick(item);
            dismiss();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        // No buttons are added, so the dialog closes on a pick or through the default back and
        // outside-touch cancelling.
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
    }
}
