/*
 * Lets the user pick a vendor from a list loaded through GetVendorsUseCase and reports the choice
 * to the parent fragment. onViewCreated wires the swipe-to-refresh gesture, the RecyclerView and
 * the item click, then starts the first load; pull-to-refresh goes through the same getData path.
 * The subscriber hides the refresh indicator on completion or error and replaces the adapter's
 * items on each emission. onDestroy unsubscribes so no callback reaches views of a fragment that
 * is gone.
 */
package com.lannoren.wms.ui.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.Vendor;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetVendorsUseCase;
import com.lannoren.wms.ui.DefaultErrorDispatcher;
import com.lannoren.wms.ui.adapters.VendorAdapter;

import java.util.List;

public class VendorPickerDialog extends BaseDialogFragment {

    @Inject
    VendorAdapter vendorAdapter;

    @Inject
    DefaultErrorDispatcher defaultErrorDispatcher;

    @Inject
    GetVendorsUseCase getVendorsUseCase;

    @BindView(R.id.rvVendorList)
    RecyclerView rvVendors;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swlRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title bar; setStyle has to run here, before the dialog
        // is built.
        setStyle(STYLE_NO_TITLE, R.style.LightDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vendor_picker_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swlRefresh.setOnRefreshListener(this::getData);

        rvVendors.setAdapter(vendorAdapter);
        rvVendors.setLayoutManager(new LinearLayoutManager(getContext()));
        // The parent is notified only if it implements OnVendorDialogListener, but the dialog
        // dismisses either way, so a host without the interface simply loses the selection.
        vendorAdapter.setOnItemClickListener(vendor -> {
            if (getParentFragment() instanceof VendorPickerDialog.OnVendorDialogListener) {
                ((VendorPickerDialog.OnVendorDialogListener) getParentFragment()).onVendorSelect(vendor);
            }
            dismiss();
        });

        getData();
    }

    void getData() {
        // While a load is running, another pull-to-refresh starts nothing; the running load's
        // onCompleted or onError clears the indicator.
        if (!getVendorsUseCase.isExecuting()) {
            setRefreshing(true);
            getVendorsUseCase.execute(new DefaultSubscriber<List<Vendor>>() {
                @Override
                public void onCompleted() {
                    setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    setRefreshing(false);
                    defaultErrorDispatcher.dispatch(e, getView());
                }

                @Override
                public void onNext(List<Vendor> vendors) {
                    super.onNext(vendors);
                    // Each emission replaces the whole list rather than appending to it.
                    vendorAdapter.setItems(vendors);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery to the subscriber, whose callbacks touch this fragment's views.
        getVendorsUseCase.unsubscribe();
    }

    /*
    updates the refresh indicator through the view's message queue
     */
    private void setRefreshing(boolean refreshing) {
        swlRefresh.post(() -> {
            swlRefresh.setRefreshing(refreshing);
        });
    }

    public interface OnVendorDialogListener{
        void onVendorSelect(Vendor vendor);
    }
}
