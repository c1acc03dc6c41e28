/*
 * Shows the baggage items of one delivery order as rows, each with a barcode, a photo-count icon,
 * an add-photo button and an optional remove button. setDeliveryOrderDetails replaces the whole
 * list, and each bind builds a view model from the item to decide styling and enabled state. Row
 * taps and add-photo taps go to listeners set from outside. Removing a barcode is offered only in
 * data-changed mode for barcodes marked as changed; it is confirmed in a dialog, edits the item in
 * place and tells the scan delegate.
 */
package com.lannoren.wms.ui.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.details.BaggageItemDetails;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.ui.IScanListener;
import com.lannoren.wms.ui.models.BaggageItemDetailsViewModel;
import com.lannoren.wms.utils.InjectorHelper;
import com.lannoren.wms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BaggageItemsAdapter extends RecyclerView.Adapter<BaggageItemsAdapter.BaggageItemViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The list holds the same detail objects that the order returns, so removeBarcode changes
     * those objects, not copies.
     */
    private final List<BaggageItemDetails> items = new ArrayList<>();
    private IScanListener itemsChangeDelegate;
    private onPhotoClickListener baggagePhotoOnClickListener;
    private onAddPhotoClickListener addPhotoOnClickListener;
    /**
     * When true, rows with a changed barcode show a remove button; the setter rebinds every row so
     * the buttons appear or vanish at once.
     */
    private boolean isDataChanged;

    @Inject
    public BaggageItemsAdapter(final Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    public void setDataChanged(boolean dataChanged) {
        isDataChanged = dataChanged;
        notifyDataSetChanged();
    }

    public boolean isDataChanged() {
        return isDataChanged;
    }

    @Override
    public BaggageItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new BaggageItemViewHolder(inflater.inflate(R.layout.cv_delivery_order_baggage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaggageItemViewHolder holder, final int position) {
        final BaggageItemDetails item = items.get(position);
        bindData(holder, item);
    }

    public void setDeliveryOrderDetails(final DeliveryOrderDetails deliveryOrderDetails) {
        items.clear();
        // A null order clears the list and leaves no rows.
        if (deliveryOrderDetails != null) {
            items.addAll(deliveryOrderDetails.getBaggageItemDetailsList());
        }
        notifyDataSetChanged();
    }

    public void setBaggagePhotoOnClickListener(final onPhotoClickListener baggagePhotoOnClickListener) {
        this.baggagePhotoOnClickListener = baggagePhotoOnClickListener;
    }

    public void setAddPhotoOnClickListener(onAddPhotoClickListener addPhotoOnClickListener) {
        this.addPhotoOnClickListener = addPhotoOnClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindData(final BaggageItemViewHolder holder, final BaggageItemDetails baggageItemDetails) {
        BaggageItemDetailsViewModel baggageItem = new BaggageItemDetailsViewModel(context, baggageItemDetails);

        holder.textBarcode.setText(baggageItem.getBarcode());

        // Rows without a barcode are disabled, grey and not underlined, and their add-photo button
        // is hidden with INVISIBLE, which keeps its space in the layout.
        if (baggageItem.hasBarcode()) {
            holder.itemView.setEnabled(true);
            holder.baggageAddPhoto.setVisibility(View.VISIBLE);
            // OR-ing adds the underline flag, and the AND with its complement below removes it,
            // leaving other paint flags untouched. Both branches set the flag because a recycled
            // holder keeps the previous row's flags.
            holder.textBarcode.setPaintFlags(holder.textBarcode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.textBarcode.setTextColor(ContextCompat.getColor(context, R.color.lightBlue));
            if (baggageItem.isChecked()) {
                // Checked items get a light green background; the transparent branches clear any
                // green left on a recycled row.
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGreen));
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
        } else {
            holder.textBarcode.setTextColor(ContextCompat.getColor(context, R.color.gray));
            holder.textBarcode.setPaintFlags(holder.textBarcode.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            holder.itemView.setEnabled(false);
            holder.baggageAddPhoto.setVisibility(View.INVISIBLE);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }

        // With zero photos the icon is gone, one photo shows the single-photo icon, and two or
        // more show the multiple-photo icon.
        if (baggageItemDetails.getPhotoDetailsList().size() == 1) {
            holder.baggagePhoto.setVisibility(View.VISIBLE);
            holder.baggagePhoto.setImageDrawable(getDrawable(R.drawable.ic_photo));
        } else if (baggageItemDetails.getPhotoDetailsList().size() > 1) {
            holder.baggagePhoto.setVisibility(View.VISIBLE);
            holder.baggagePhoto.setImageDrawable(getDrawable(R.drawable.ic_photo_mult));
        } else {
            holder.baggagePhoto.setVisibility(View.GONE);
        }

        // Listeners are set on every bind so a recycled holder reports the item it shows now, not
        // the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            if (baggagePhotoOnClickListener != null) {
                baggagePhotoOnClickListener.onPhotoClick(baggageItemDetails);
            }
        });

        holder.baggageAddPhoto.setOnClickListener(v -> {
            if (addPhotoOnClickListener != null) {
                addPhotoOnClickListener.onAddPhotoClick(baggageItemDetails);
            }
            // The whole list is redrawn after the add-photo listener returns, whether or not a
            // listener is set.
            notifyDataSetChanged();
        });

        // Both the item's changed flag and the adapter's data-changed mode are required; otherwise
        // the button is GONE and cannot be tapped.
        if (isBaggageItemDeleteSupported(baggageItemDetails) && isDataChanged()) {
            holder.ivRemoveItem.setVisibility(View.VISIBLE);
            holder.ivRemoveItem.setOnClickListener(v -> baggageItemDeleteDialog(baggageItemDetails));
        } else {
            holder.ivRemoveItem.setVisibility(View.GONE);
        }

    }

    public void setItemsChangeDelegate(final IScanListener itemsChangeDelegate) {
        this.itemsChangeDelegate = itemsChangeDelegate;
    }

    /**
     * This is a linear scan; items whose barcode is null never match, because equals is called on
     * the argument.
     */
    public boolean containsBarcode(@NonNull final String barcode) {
        for (final BaggageItemDetails details : items) {
            if (barcode.equals(details.getBaggageItem().getBarcode())) {
                return true;
            }
        }

        return false;
    }

    private void baggageItemDeleteDialog(BaggageItemDetails baggageItemDetails) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.deliveryDetails_titles_itemDeleteWarning)
                .setPositiveButton(R.string.common_alerts_yes, (dialog, which) -> removeBarcode(baggageItemDetails))
                .setNegativeButton(R.string.common_alerts_cancel, (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private boolean isBaggageItemDeleteSupported(BaggageItemDetails baggageItemDetails) {
        return !StringUtils.isEmptyOrNull(baggageItemDetails.getBaggageItem().getBarcode())
                && baggageItemDetails.isChangedBarcode();
    }

    private void removeBarcode(BaggageItemDetails baggageItemDetails) {
        // Clearing the barcode and the changed flag means the next bind shows no remove button for
        // this row.
        baggageItemDetails.getBaggageItem().setBarcode(null);
        baggageItemDetails.setChangedBarcode(false);
        notifyDataSetChanged();
        if (itemsChangeDelegate != null) {
            // The delegate is told after the redraw is requested, and only if one was set.
            itemsChangeDelegate.onBarcodeRemove();
        }
    }

    private Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(context, id);
    }

    static class BaggageItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvBaggageBarcode)
        TextView textBarcode;

        @BindView(R.id.ivBaggagePhoto)
        ImageView baggagePhoto;

        @BindView(R.id.ivBaggageAddPhoto)
        ImageView baggageAddPhoto;

        @BindView(R.id.llBaggageItem)
        LinearLayout llBaggageItem;

        @BindView(R.id.ivRemoveItem)
        ImageView ivRemoveItem;

        public BaggageItemViewHolder(final View itemView) {
            super(itemView);
            // The holder's view fields are filled from the row view here, before any bind reads
            // them.
            InjectorHelper.injectViews(itemView, this);
        }
    }

    public interface onPhotoClickListener {
        void onPhotoClick(BaggageItemDetails baggageItemDetails);
    }

    public interface onAddPhotoClickListener {
        void onAddPhotoClick(BaggageItemDetails baggageItemDetails);
    }
}
