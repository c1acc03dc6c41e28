/*
 * Lists delivery order groups, one row each, showing a state name and an item count. Both values
 * come from a view model built from the group and the adapter's context. setDeliveryOrderGroups
 * replaces the whole list and redraws every row. Tapping a row hands that row's group to the
 * registered listener.
 */
package com.lannoren.wms.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrderGroup;
import com.lannoren.wms.ui.models.DeliveryOrderGroupViewModel;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrdersGroupsAdapter extends RecyclerView.Adapter<DeliveryOrdersGroupsAdapter.DeliveryViewHolder> {

    private final Context context;
    private final int ITEM_DELIVERY = 100;
    private final LayoutInflater inflater;
    private IDeliveryOrdersGroupsAdapterListener itemClickListner;
    /**
     * Starts empty so getItemCount works before any groups are set. setDeliveryOrderGroups
     * replaces this reference with the caller's list and does not copy it.
     */
    private List<DeliveryOrderGroup> deliveryGroupList = new ArrayList<>();

    @Inject
    public DeliveryOrdersGroupsAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return deliveryGroupList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_DELIVERY;
    }

    @Override
    public DeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cv_delivery_order_group_type_item, parent, false);
        return new DeliveryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeliveryViewHolder holder, int position) {
        DeliveryOrderGroup deliveryGroup = deliveryGroupList.get(position);
        // A new view model is built on every bind, and nothing is cached between binds.
        DeliveryOrderGroupViewModel vm = new DeliveryOrderGroupViewModel(context, deliveryGroup);
        holder.tvDeliveryGroupName.setText(vm.getStateName());
        holder.tvDeliveryGroupItemsCount.setText(vm.getItemsCount());

        // The click handler captures the group object, not the position, so it reports the group
        // that was shown at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListner != null) {
                itemClickListner.onDeliveryGroupListItemClicked(deliveryGroup);
            }
        });
    }

    public void setItemClickListener(IDeliveryOrdersGroupsAdapterListener itemClickListener) {
        this.itemClickListner = itemClickListener;
    }

    public void setDeliveryOrderGroups(List<DeliveryOrderGroup> deliveryGroupList) {
        // A null list would fail in getItemCount, so callers must pass a list, which may be empty.
        this.deliveryGroupList = deliveryGroupList;
        notifyDataSetChanged();
    }

    static class DeliveryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDeliveryGroupName)
        TextView tvDeliveryGroupName;

        @BindView(R.id.tvDeliveryGroupItemsCount)
        TextView tvDeliveryGroupItemsCount;


        DeliveryViewHolder(View itemView) {
            super(itemView);
            InjectorHelper.injectViews(itemView, this);
        }
    }

    public interface IDeliveryOrdersGroupsAdapterListener {
        void onDeliveryGroupListItemClicked(DeliveryOrderGroup deliveryGroup);
    }
}
