package com.lannoren.wms.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannoren.wms.domain.model.DeliveryOrderInfoItem;

import java.util.ArrayList;

/**
 * The order facts of an auto-dispatch dialog: one row per title and value.
 */
public class ReadyForPickupDialogAdapter extends RecyclerView.Adapter<ReadyForPickupDialogAdapter.ViewHolder> {

    private final ArrayList<DeliveryOrderInfoItem> items = new ArrayList<>();
    private final LayoutInflater inflater;

    @Inject
    public ReadyForPickupDialogAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the rows; called again whenever the distance changes.
     */
    public void setItems(ArrayList<DeliveryOrderInfoItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeliveryOrderInfoItem item = items.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvValue.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
            tvValue = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
