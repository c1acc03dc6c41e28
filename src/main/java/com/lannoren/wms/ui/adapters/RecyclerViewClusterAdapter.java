/*
 * Lists the delivery order items of a map cluster, one row each showing the item's title and
 * number, and reports a tapped row's item to a MarkerOnClickListener. Items are held as any
 * Collection, so each position is resolved by walking the collection's iterator in its own order.
 */
package com.lannoren.wms.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrderClusterItem;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class RecyclerViewClusterAdapter extends
        RecyclerView.Adapter<RecyclerViewClusterAdapter.MarkerHolder> {

    /**
     * Starts as an empty list so that getItemCount works before setItems is called. setItems keeps
     * the given collection by reference and redraws all rows.
     */
    private Collection<DeliveryOrderClusterItem> items = Collections.emptyList();
    private MarkerOnClickListener markerOnClickListener;

    @Inject
    public RecyclerViewClusterAdapter() {

    }

    public void setItems(Collection<DeliveryOrderClusterItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public MarkerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_map_order_info, parent, false);
        final MarkerHolder holder = new MarkerHolder(viewItemView);
        // The listener is looked up at click time, so it can be set or changed after rows exist;
        // with none set, taps do nothing. The position is also read at click time, and NO_POSITION
        // during layout changes is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (markerOnClickListener != null) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                markerOnClickListener.onMarkerClick(getItem(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MarkerHolder holder, int position) {
        DeliveryOrderClusterItem item = getItem(position);
        if (item != null) {
            holder.address.setText(item.getTitle());
            holder.bdoNumber.setText(item.getBdoNumber());
        }
    }

    public void setMarkerOnClickListener(MarkerOnClickListener markerOnClickListener) {
        this.markerOnClickListener = markerOnClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private DeliveryOrderClusterItem getItem(int position){
        Iterator<DeliveryOrderClusterItem> iter = items.iterator();
        DeliveryOrderClusterItem result = null;
        // Advances the iterator position + 1 times, so position 2 steps through elements 0, 1 and
        // 2 and returns the third. Each lookup costs time in proportion to the position, and
        // positions match rows only while the collection's iteration order stays the same between
        // calls.
        for (int i = -1; i < position; i++) {
            result = iter.next();
        }
        return result;
    }

    static class MarkerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.number)
        TextView bdoNumber;

        MarkerHolder(final View itemView) {
            super(itemView);
            InjectorHelper.injectViews(itemView, this);
        }
    }

    public interface MarkerOnClickListener {
        void onMarkerClick(DeliveryOrderClusterItem item);
    }
}
