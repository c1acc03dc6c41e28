/*
 * Read-only screen for one delivery order, built on the shared details base fragment. It hides the
 * scan and deliver buttons and turns the save button into a confirmation that switches to the edit
 * screen for the same order.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.ui.IAlertService;
import com.lannoren.wms.ui.views.AlertButton;

public class DeliveryOrderDetailsViewFragment extends DeliveryOrderDetailsBaseFragment {

    @Inject
    @Named("Dialog")
    IAlertService dialogAlertService;

    public static DeliveryOrderDetailsViewFragment newInstance(DeliveryOrder order) {
        DeliveryOrderDetailsViewFragment fragment = new DeliveryOrderDetailsViewFragment();

        final Bundle args = new Bundle();
        // Only the order's id string goes into the arguments, so the fragment later works from
        // that id and not from the order object passed here.
        args.putString(ARG_ORDER_ID, order.getID().getId());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_delivery_order_details_view, container, false);

        // INVISIBLE keeps the buttons' space in the layout, so the remaining controls stay where
        // they are.
        v.findViewById(R.id.btnScan).setVisibility(View.INVISIBLE);
        v.findViewById(R.id.btnDeliver).setVisibility(View.INVISIBLE);
        return v;
    }

    @OnClick(R.id.btnSave)
    void onSelect() {
        // On yes the navigator shows the main screen first and then opens the edit screen with the
        // presenter's order id; no does nothing further.
        dialogAlertService.showSuccess(null, getString(R.string.deliveryDetails_view_select_confirm_message),
                new AlertButton(getString(android.R.string.yes), view ->
                {
                    getNavigator().showMain();
                    getNavigator().showDeliveryDetailsEdit(presenter.getOrderId());
                }),
                new AlertButton(getString(android.R.string.no), view -> {
                }));
    }
}
