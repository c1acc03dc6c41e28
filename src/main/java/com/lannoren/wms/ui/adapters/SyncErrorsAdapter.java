/*
 * Shows synchronization errors as two-line rows, with the error code on top and the description
 * below. setItems copies the given errors into the adapter's own list, which backs getItemCount
 * and onBindViewHolder.
 */
package com.lannoren.wms.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.SyncError;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.ArrayList;
import java.util.List;

public class SyncErrorsAdapter extends RecyclerView.Adapter<SyncErrorsAdapter.ViewHolder> {

    private List<SyncError> errors = new ArrayList<>();

    @Inject
    public SyncErrorsAdapter() {

    }

    public void setItems(List<SyncError> errors) {
        // Only the contents are copied, so later changes to the caller's list do not reach the
        // adapter. A null argument throws from addAll after the old errors have already been
        // cleared.
        this.errors.clear();
        this.errors.addAll(errors);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItemView = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(viewItemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(errors.get(position));
    }

    @Override
    public int getItemCount() {
        return errors.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindString(R.string.deliveryDetails_error_sync_no_description)
        String noDescription;
        @BindView(android.R.id.text1)
        TextView tvCode;
        @BindView(android.R.id.text2)
        TextView tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            InjectorHelper.injectViews(itemView, this);
        }

        void bindData(final SyncError error) {
            tvCode.setText(error.code());
            // An error with a null description shows the noDescription resource text instead of a
            // null text.
            tvDescription.setText(error.description() != null
                    ? error.description() : noDescription);
        }
    }
}
