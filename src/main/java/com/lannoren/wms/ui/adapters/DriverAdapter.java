/*
 * Lists drivers by number and name and lets the user filter them by text. setItems builds the full
 * list, with the optional own driver first and the rest sorted after it, and shows all of it. The
 * filter builds a matching subset and swaps it into driversFiltered, which is the only list the
 * row and click code read. A tap reports the driver at the holder's current position. A separate
 * listener is told whether a filter left any drivers.
 */
package com.lannoren.wms.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.DriverViewHolder> implements Filterable {

    /**
     * The full set in display order. The filter searches this list in both branches, so narrowing
     * a filter never loses drivers.
     */
    private final List<Driver> drivers = new ArrayList<>();
    /**
     * What the rows show; the bind and click code index this list by position.
     */
    private final List<Driver> driversFiltered = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Compared by reference in onBindViewHolder to bold the row of this driver.
     */
    private Driver self;
    private OnDriverClickListener onDriverClickListener;
    private DataAvailabilityListener dataAvailabilityListener;
    private Context context;

    @Inject
    public DriverAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cv_driver_item, parent, false);
        DriverViewHolder holder = new DriverViewHolder(view);

        // Set once per holder, this listener reads the current adapter position on each click, so
        // it stays correct after rows are rebound. A click is skipped when the position is
        // NO_POSITION.
        view.setOnClickListener(view1 -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onDriverClickListener != null) {
                Driver driver = driversFiltered.get(position);
                onDriverClickListener.onDriverClick(driver);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(DriverViewHolder holder, int position) {
        Driver driver = driversFiltered.get(position);

        String driverNumber = driver.getDartDriverNum();
        String fullName = driver.getName();
        // A missing number shows the shared none text instead of an empty cell.
        String driverNumberText = driverNumber == null ? context.getString(R.string.common_alerts_none) : driverNumber;

        holder.tvDriverFullName.setText(fullName);
        holder.tvDriverNumber.setText(driverNumberText);

        // Reference equality: only the object passed as self is bold, not an equal copy. Both
        // branches set a style because holders are reused.
        if (driver == self) {
            holder.tvDriverNumber.setTypeface(null, Typeface.BOLD);
            holder.tvDriverFullName.setTypeface(null, Typeface.BOLD);
        } else {
            holder.tvDriverNumber.setTypeface(null, Typeface.NORMAL);
            holder.tvDriverFullName.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public int getItemCount() {
        return driversFiltered.size();
    }

    public void setItems(@Nullable Driver self, @NonNull List<Driver> drivers) {
        this.self = self;

        // Full order is self first if given, then the passed drivers in Driver's natural order.
        // For example, self S plus drivers that sort to [A, B] gives S, A, B.
        this.drivers.clear();
        if (self != null) {
            this.drivers.add(self);
        }

        // Sorts the caller's list in place before copying, so the caller sees the new order too.
        Collections.sort(drivers);
        this.drivers.addAll(drivers);

        // New items drop any earlier filter result, and all drivers show until the filter runs
        // again.
        driversFiltered.clear();
        driversFiltered.addAll(this.drivers);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnDriverClickListener listener) {
        onDriverClickListener = listener;
    }

    public void setDataAvailabilityListener(DataAvailabilityListener dataAvailabilityListener) {
        this.dataAvailabilityListener = dataAvailabilityListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs performFiltering on a worker thread. The matches are collected into
                // a new list and applied to the displayed list in publishResults.
                List<Driver> filtered = new ArrayList<>();
                // A null constraint matches every driver. An empty string matches every driver
                // that has a name or a number, because contains of an empty string is true.
                if (constraint == null) {
                    filtered.addAll(drivers);
                } else {
                    for (Driver driver : drivers) {
                        boolean matches = test(driver, constraint.toString());
                        if (matches) {
                            filtered.add(driver);
                        }
                    }
                }
                // The listener is therefore called off the main thread, before publishResults
                // updates the rows.
                if (dataAvailabilityListener != null) {
                    dataAvailabilityListener.onDataAvailabilityChanged(!filtered.isEmpty());
                }

                FilterResults results = new FilterResults();
                results.count = filtered.size();
                results.values = filtered;

                return results;
            }

            // Case-insensitive substring match on name or number: filter "AN" matches the name
            // "Dan" because "dan" contains "an". A null name or number just fails its half of the
            // test.
            private boolean test(Driver driver, String filterValue) {
                String filterValueLower = filterValue.toLowerCase();

                String name = driver.getName();
                String id = driver.getDartDriverNum();
                return (name != null && name.toLowerCase().contains(filterValueLower))
                        || (id != null && id.toLowerCase().contains(filterValueLower));
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                driversFiltered.clear();
                // Null values leave the shown list empty.
                if (results.values != null) {
                    driversFiltered.addAll((List<Driver>) results.values);
                }
                notifyDataSetChanged();
            }
        };
    }

    public interface OnDriverClickListener {
        void onDriverClick(Driver driver);
    }

    public interface DataAvailabilityListener {
        void onDataAvailabilityChanged(boolean available);
    }

    static class DriverViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDriverNumber)
        TextView tvDriverNumber;

        @BindView(R.id.tvDriverFullName)
        TextView tvDriverFullName;

        DriverViewHolder(View itemView) {
            super(itemView);
            InjectorHelper.injectViews(itemView, this);
        }
    }
}
