package com.lannoren.wms.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DurationCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists duration codes, each with its description. A tap hands the code to the click listener.
 */
public class DurationCodesAdapter extends RecyclerView.Adapter<DurationCodesAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(String code);
    }

    private final List<DurationCode> durationCodes = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    @Inject
    public DurationCodesAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the shown codes.
     */
    public void setDurationCodesList(List<DurationCode> codes) {
        durationCodes.clear();
        durationCodes.addAll(codes);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The position is read at click time; NO_POSITION while a layout update is pending.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                itemClickListener.onItemClick(durationCodes.get(position).getCode());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DurationCode durationCode = durationCodes.get(position);
        holder.tvCode.setText(durationCode.getCode());
        holder.tvDescription.setText(durationCode.getDescription());
    }

    @Override
    public int getItemCount() {
        return durationCodes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCode;
        final TextView tvDescription;

        ViewHolder(View itemView) {
            super(itemView);
            tvCode = (TextView) itemView.findViewById(android.R.id.text1);
            tvDescription = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
