/*
 * Shows delivery orders as a list that can be reordered. Each row is numbered by its current
 * position and shows the address, number and client last name taken from a view model. A long
 * press asks the drag listener to start dragging that holder. While the row is dragged, onItemMove
 * swaps the two positions. On release, onItemClear rebinds all rows so the numbers match the new
 * order. getItems exposes the resulting order read-only.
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
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.ui.models.DeliveryOrderViewModel;
import com.lannoren.wms.ui.views.IItemMoveAdapter;
import com.lannoren.wms.ui.views.IItemTouchViewHolder;
import com.lannoren.wms.ui.views.IOnStartDragListener;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeliveryOrdersMapAdapter extends RecyclerView.Adapter<DeliveryOrdersMapAdapter.DeliveryOrderHolder> implements IItemMoveAdapter {

    private List<DeliveryOrder> items = new ArrayList<>();
    private IOnStartDragListener onStartDragListener;
    private final Context context;

    ILoggerService logger;

    @Inject
    public DeliveryOrdersMapAdapter(Context context, ILoggerService logger) {
        this.context = context;
        this.logger = logger;
    }

    @Override
    public DeliveryOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_delivery_order_map_item, parent, false);
        return new DeliveryOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(final DeliveryOrderHolder holder, int position) {
        DeliveryOrder deliveryOrderInfo = items.get(position);
        DeliveryOrderViewModel vm = new DeliveryOrderViewModel(context, deliveryOrderInfo);

        // The number is the position plus one, not a stored value, so it changes when rows move;
        // the first row reads 1.
        holder.tvDeliveryOrderNumber.setText(position + 1 + "");
        holder.tvDeliveryAddress.setText(vm.getFullAddress());
        holder.tvBdo.setText(vm.getNumber());
        holder.tvClientLastName.setText(vm.getClientLastName());

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onStartDragListener != null) {
                    onStartDragListener.onStartDrag(holder);
                }

                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    public void setOnStartDragListener(IOnStartDragListener onStartDragListener) {
        this.onStartDragListener = onStartDragListener;
    }

    public void setItems(List<DeliveryOrder> deliveryOrders) {
        // null becomes an empty list so getItemCount never sees null. A non-null list is kept as
        // given, so later moves reorder that same list.
        if (deliveryOrders == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = deliveryOrders;
        }

        notifyDataSetChanged();
    }

    public List<DeliveryOrder> getItems() {
        // A read-only view over the current list. It reflects later moves, but not a later
        // setItems, which swaps in another list.
        return Collections.unmodifiableList(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Repeated one-step moves walk a row along: from [A,B,C], moving 0 to 1 and then 1 to 2
        // gives [B,C,A].
        Collections.swap(items, fromPosition, toPosition);
        // This only moves the row; the position-based numbers stay stale until onItemClear rebinds
        // every row.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public class DeliveryOrderHolder extends RecyclerView.ViewHolder implements IItemTouchViewHolder {

        @BindView(R.id.tvDeliveryOrder)
        TextView tvDeliveryOrderNumber;

        @BindView(R.id.tvDeliveryAddress)
        TextView tvDeliveryAddress;

        @BindView(R.id.tvBdo)
        TextView tvBdo;

        @BindView(R.id.tvClient)
        TextView tvClientLastName;

        public DeliveryOrderHolder(View itemView) {
            super(itemView);
            InjectorHelper.injectViews(itemView, this);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
            // A full refresh recomputes every row's number after the drag ends.
            DeliveryOrdersMapAdapter.this.notifyDataSetChanged();
        }
    }
}
