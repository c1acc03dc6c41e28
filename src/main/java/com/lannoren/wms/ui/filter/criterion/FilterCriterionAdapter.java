package com.lannoren.wms.ui.filter.criterion;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the filter criteria by name. A tap hands the criterion to the listener.
 */
public class FilterCriterionAdapter extends RecyclerView.Adapter<FilterCriterionAdapter.ViewHolder> {

    public interface OnFiltersSelectedListener {
        void onFilterSelected(FilterCriterion criterion);
    }

    private final List<FilterCriterion> items = new ArrayList<>();
    private OnFiltersSelectedListener onFiltersSelectedListener;

    public void setOnFiltersSelectedListener(OnFiltersSelectedListener onFiltersSelectedListener) {
        this.onFiltersSelectedListener = onFiltersSelectedListener;
    }

    public void setItems(List<FilterCriterion> criteria) {
        items.clear();
        items.addAll(criteria);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onFiltersSelectedListener != null) {
                onFiltersSelectedListener.onFilterSelected(items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
