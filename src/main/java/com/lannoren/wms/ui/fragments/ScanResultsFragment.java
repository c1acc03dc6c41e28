/*
 * Shows, as a full screen, the delivery orders that match a scanned barcode. onCreate reads the
 * arguments, sets up the adapter's decorator and click routing, and sets the title, and
 * onViewCreated attaches the adapter. Every onResume starts a new load and every onPause
 * unsubscribes. A non-null currentOrderId, checked through fromDetails, switches the decorator,
 * the comparator and where a clicked row leads.
 */
package com.lannoren.wms.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetScanResultsUseCase;
import com.lannoren.wms.ui.DetailsMode;
import com.lannoren.wms.ui.adapters.deliveryorders.DeliveryOrdersAdapter;
import com.lannoren.wms.ui.adapters.deliveryorders.IDeliveryOrdersAdapter;
import com.lannoren.wms.ui.adapters.deliveryorders.decorators.DeliveryOrderCurrentDecorator;
import com.lannoren.wms.utils.comparator.DeliveryOrderBdoComparator;
import com.lannoren.wms.utils.comparator.DeliveryOrderBdoComparatorWithIgnore;
import com.lannoren.wms.utils.comparator.IDeliveryOrderGroupComparator;

import java.util.List;

public class ScanResultsFragment extends BaseFragment {

    private static final String ARG_BARCODE_KEY = "barcode";
    private static final String ARG_ORDER_ID_KEY = "orderId";

    @BindView(R.id.rvOrderList)
    RecyclerView rvOrders;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @Inject
    DeliveryOrdersAdapter adapter;
    @Inject
    GetScanResultsUseCase getScanResultsUseCase;

    private String barcode;
    private String currentOrderId;

    public static ScanResultsFragment newInstance(String barcode, String currentOrderId) {

        Bundle args = new Bundle();
        args.putString(ARG_BARCODE_KEY, barcode);
        args.putString(ARG_ORDER_ID_KEY, currentOrderId);

        ScanResultsFragment fragment = new ScanResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArgs();
        initAdapter();
        // Set in onCreate, so it happens once per fragment instance, not on each resume.
        getNavigator().setTitle(getString(R.string.barcodeScan_result_title));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the scan dialog's layout, which has to contain both rvOrderList and pbLoading for
        // the bound fields.
        View view = inflater.inflate(R.layout.scan_process_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvOrders.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed after returning from a details screen.
        loadOrders(barcode);
    }

    @Override
    public void onPause() {
        getScanResultsUseCase.unsubscribe();
        super.onPause();
    }

    private void initArgs() {
        Bundle args = getArguments();
        if (args != null) {
            barcode = args.getString(ARG_BARCODE_KEY);
            currentOrderId = args.getString(ARG_ORDER_ID_KEY);
        }
    }


    private void initAdapter() {
        // The current-order decorator is added only when the screen is opened from an order's
        // details.
        if (fromDetails()) {
            adapter.addOrderDecorator(new DeliveryOrderCurrentDecorator());
        }

        adapter.setAdapterListener(new IDeliveryOrdersAdapter.IDeliveryOrdersAdapterListener() {
            @Override
            public void onDeliveryItemClicked(int position, DeliveryOrder deliveryOrder) {
                if (fromDetails()) {
                    // In details mode, row 0 is treated as the order being edited: clicking it
                    // returns to its edit screen with the barcode, and any other row opens
                    // read-only details.
                    if (position == 0){
                        getNavigator().goBackToDeliveryOrderDetailsEdit(barcode);
                    }else {
                        getNavigator().showDeliveryDetailsView(deliveryOrder);
                    }
                } else {
                    getNavigator().showDeliveryDetailsEdit(deliveryOrder, DetailsMode.Default);
                }
            }

            // Intentionally left empty; empty and non-empty lists are handled the same way here.
            @Override
            public void onDataChanged(boolean adapterIsNotEmpty) {
            }
        });
    }

    private void loadOrders(String barcode) {
        pbLoading.setVisibility(View.VISIBLE);
        getScanResultsUseCase.execute(new DefaultSubscriber<List<DeliveryOrder>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error only the progress bar is hidden, and the adapter keeps whatever list it
                // already had.
                pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onNext(List<DeliveryOrder> deliveryOrderList) {
                super.onNext(deliveryOrderList);
                if (!deliveryOrderList.isEmpty()) {
                    // The comparator is set before the new list is handed over, so the list is
                    // sorted with it; an empty list leaves the previous comparator in place.
                    adapter.getSort().setComparator(getComparator(deliveryOrderList.get(0)));
                }
                adapter.setDeliveryOrderList(deliveryOrderList);
                pbLoading.setVisibility(View.INVISIBLE);
            }
        }, new GetScanResultsUseCase.Params(barcode, currentOrderId));
    }


    private IDeliveryOrderGroupComparator getComparator(DeliveryOrder orderToExclude) {
        // In details mode, the first loaded order is passed to the comparator's constructor as the
        // one to exclude.
        return fromDetails() ? new DeliveryOrderBdoComparatorWithIgnore(orderToExclude) : new DeliveryOrderBdoComparator();
    }


    private boolean fromDetails() {
        return currentOrderId != null;
    }

}
