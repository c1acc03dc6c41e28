/*
 * Row view for one delivery order in a RecyclerView. Fields are filled through InjectorHelper,
 * bindData writes the order's number, client name and address, and initCheckBox sets up the batch
 * checkbox for the selection type. User toggles of that checkbox go, with the row's adapter
 * position, to the OnCheckedChangedListener set on the holder.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.models.ClientAddressViewModel;
import com.lannoren.wms.ui.models.DeliveryOrderViewModel;
import com.lannoren.wms.utils.InjectorHelper;

public class DeliveryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvBdoNumber)
    TextView tvBdoNumber;
    @BindView(R.id.tvDeliveryClientLastName)
    TextView tvDeliveryClientLastName;
    @BindView(R.id.cbBatchOption)
    CheckBox cbBatchSelect;
    @BindView(R.id.tvDeliveryAddress)
    TextView tvDeliveryAddress;
    @BindView(R.id.tvDeliveryZipCode)
    TextView tvDeliveryZipCode;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;


    private DeliveryOrdersSelection.OnCheckedChangedListener checkedChangedListener;
    private final CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
        // NO_POSITION is returned while the holder is not bound to an adapter item, such as during
        // removal, so such toggles are dropped.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && checkedChangedListener != null) {
            checkedChangedListener.onCheckedChanged(position, isChecked);
        }
    };

    public DeliveryViewHolder(View view) {
        super(view);
        InjectorHelper.injectViews(view, this);
    }

    public void setCheckedChangedListener(DeliveryOrdersSelection.OnCheckedChangedListener checkedChangedListener) {
        this.checkedChangedListener = checkedChangedListener;
    }

    public void bindData(DeliveryOrderViewModel order) {
        tvBdoNumber.setText(order.getNumber());
        tvDeliveryClientLastName.setText(order.getClientLastName());
        ClientAddressViewModel clientAddress = order.getClientAddressViewModel();
        // City and state are joined as "city, state".
        tvDeliveryAddress.setText(String.format("%s, %s", clientAddress.getCity(), clientAddress.getState()));
        tvDeliveryZipCode.setText(clientAddress.getPostalCode());
    }

    public void initCheckBox(IDeliveryOrdersSelection.SelectionType selectionType, boolean isChecked) {
        // Detached first so setting the checked state of a recycled row is not reported as a user
        // toggle; it is reattached at the end.
        cbBatchSelect.setOnCheckedChangeListener(null);

        switch (selectionType) {
            case SELECTION_ENABLED:
                cbBatchSelect.setVisibility(View.VISIBLE);
                cbBatchSelect.setEnabled(true);
                break;
            case SELECTION_DISABLED:
                cbBatchSelect.setVisibility(View.VISIBLE);
                cbBatchSelect.setEnabled(false);
                break;
            // SELECTION_NONE lands here; INVISIBLE keeps the checkbox's layout space, and its
            // enabled state stays as it was.
            default:
                cbBatchSelect.setVisibility(View.INVISIBLE);
                break;
        }

        cbBatchSelect.setChecked(isChecked);
        cbBatchSelect.setOnCheckedChangeListener(listener);
    }

    public void setIncomplete(boolean incomplete) {
        // Transparent is set for complete orders so a recycled row loses the highlight left by its
        // previous order.
        int color = incomplete ? R.color.lightRed : R.color.transparent;
        itemView.setBackgroundResource(color);
    }

    public TextView getBdoNumber() {
        return tvBdoNumber;
    }
    public TextView getDeliveryClientLastName(){
        return tvDeliveryClientLastName;
    }
}
