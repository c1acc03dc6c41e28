/*
 * Shows vendors in a RecyclerView, one inflated card per vendor, with the name on one or two lines
 * plus the airline and airport codes. setItems replaces the whole list and redraws every row. Each
 * row's click handler looks up the vendor at the row's current position and hands it to the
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
import com.lannoren.wms.data.models.Vendor;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.Collections;
import java.util.List;

public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.VendorViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Starts as an immutable empty list, so getItemCount is zero before setItems. The list given
     * to setItems is kept by reference.
     */
    private List<Vendor> items = Collections.emptyList();
    private OnVendorClickListener onItemClickListener;

    @Inject
    public VendorAdapter(Context context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public VendorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cv_vendor_item, parent, false);
        VendorViewHolder holder = new VendorViewHolder(view);
        // Set once per holder. It reads the position at click time, so a recycled or moved row
        // reports the vendor it currently shows. NO_POSITION is ignored, as is a click when no
        // listener is set.
        view.setOnClickListener(v -> {
            final int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null) {
                Vendor item = items.get(adapterPosition);
                onItemClickListener.onVendorClick(item);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VendorViewHolder holder, int position) {
        Vendor vendor = items.get(position);
        String vendorName = vendor.getVendorName();
        // Splits on single spaces, so "Air Cargo" gives two words, one per line.
        final String[] strings = vendorName.split(" ");

        if (strings.length > 1) {
            holder.tvVendorNameSecondLine.setVisibility(View.VISIBLE);
            if (strings.length == 2) {
                holder.tvVendorNameFirstLine.setText(strings[0]);
                holder.tvVendorNameSecondLine.setText(strings[1]);
            } else {
                // More than two words: split the name roughly in half across both lines
                int index = vendorName.length() / 2;
                // Because the cut is by characters, it can fall inside a word. For "Big Air Cargo"
                // (13 chars) the index is 6, which gives "Big Ai" and "r Cargo".
                holder.tvVendorNameFirstLine.setText(vendorName.substring(0, index));
                holder.tvVendorNameSecondLine.setText(vendorName.substring(index));
            }
        } else {
            // A single word, or an empty name (split gives one element), hides the second line.
            // This has to be set each time because a recycled holder may still show it from an
            // earlier two-word vendor.
            holder.tvVendorNameSecondLine.setVisibility(View.GONE);
            holder.tvVendorNameFirstLine.setText(vendorName);
        }

        holder.tvAirlineCode.setText(vendor.getAirlineCode());
        holder.tvAirportCode.setText(vendor.getAirportCode());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Vendor> list) {
        // The list is stored, not copied, and notifyDataSetChanged rebinds every visible row.
        items = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnVendorClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnVendorClickListener {
        void onVendorClick(Vendor vendor);
    }

    /**
     * The bound fields are non-private so that code outside the class in this package, such as the
     * binding class, can assign them.
     */
    static class VendorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvVendorNameFirstLine)
        TextView tvVendorNameFirstLine;
        @BindView(R.id.tvVendorNameSecondLine)
        TextView tvVendorNameSecondLine;
        @BindView(R.id.tvAirlineCode)
        TextView tvAirlineCode;
        @BindView(R.id.tvAirportCode)
        TextView tvAirportCode;

        VendorViewHolder(View itemView) {
            super(itemView);
            InjectorHelper.injectViews(itemView, this);
        }
    }
}
