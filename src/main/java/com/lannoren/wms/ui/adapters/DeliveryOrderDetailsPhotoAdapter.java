/*
 * Shows the photos of one delivery order as cards, each a 128x128 center-cropped thumbnail with an
 * optional NEW or OLD badge. setDeliveryOrderDetails stores the order, builds a sorted photo list
 * through updateModel and then redraws every card. onBindViewHolder reads that sorted list, while
 * getItemCount asks the order for its photos on each call. A tap on a card passes the card's
 * position to the registered PhotoClickListener.
 */
package com.lannoren.wms.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.data.models.details.PhotoDetails;
import com.lannoren.wms.ui.ImageDownloader;
import com.lannoren.wms.utils.InjectorHelper;
import com.lannoren.wms.utils.comparator.PhotoComparator;

import java.util.Collections;
import java.util.List;

public class DeliveryOrderDetailsPhotoAdapter extends RecyclerView.Adapter<DeliveryOrderDetailsPhotoAdapter.PhotoCardViewHolder> {

    private static final int ITEM_DELIVERY = 100;
    private final LayoutInflater inflater;
    private final ImageDownloader imageDownloader;

    private DeliveryOrderDetails deliveryOrderDetails;
    private List<PhotoDetails> photos;

    private PhotoClickListener itemClickListener;

    @Inject
    public DeliveryOrderDetailsPhotoAdapter(Context context, ImageDownloader imageDownloader) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageDownloader = imageDownloader;
    }

    @Override
    public int getItemCount() {
        // Before any order is set the count is zero, so the adapter is not asked to bind while the
        // photos list is still null.
        return deliveryOrderDetails != null ? deliveryOrderDetails.getAllPhotos().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_DELIVERY;
    }

    @Override
    public PhotoCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cv_delivery_order_baggage_photo_pv_item, parent, false);
        return new PhotoCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoCardViewHolder holder, int position) {
        // Positions index the list sorted by updateModel, not the order's own photo sequence.
        PhotoDetails photo = photos.get(position);
        String photoUrl = photo.getPhotoUrl();
        // The error drawable takes the thumbnail's place when the URL fails to load.
        imageDownloader.loader()
                .load(photoUrl)
                .resize(128, 128)
                .centerCrop()
                .error(R.drawable.ic_photo_error_mini)
                .into(holder.ivBaggagePhoto);

        // Set on every bind because holders are reused; otherwise a recycled card would keep the
        // previous photo's badge.
        holder.setOverrideState(photo.getOverrideState());
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // The position is captured at bind time and passed unchanged; it indexes the
                // sorted photo list.
                itemClickListener.onClick(position);
            }
        });
    }

    /**
     * Needs deliveryOrderDetails to be set first. It sorts the list returned by getAllPhotos in
     * place with PhotoComparator, whose order decides each card's position.
     */
    public void updateModel() {
        photos = deliveryOrderDetails.getAllPhotos();
        Collections.sort(photos, new PhotoComparator());
    }

    public void setItemClickListener(PhotoClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDeliveryOrderDetails(@NonNull DeliveryOrderDetails deliveryOrderDetails) {
        this.deliveryOrderDetails = deliveryOrderDetails;
        updateModel();
        // Sorting runs before the notify call, so the rebind that follows already sees the new
        // order.
        notifyDataSetChanged();
    }


    static class PhotoCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOverride)
        TextView tvOverride;

        @BindView(R.id.layoutOverride)
        FrameLayout overrideLayout;

        @BindView(R.id.ivBaggagePhoto)
        ImageView ivBaggagePhoto;

        @BindColor(R.color.red_old)
        int redOldColor;

        @BindColor(R.color.green_new)
        int greenNewColor;

        PhotoCardViewHolder(View itemView) {
            super(itemView);
            InjectorHelper.injectViews(itemView, this);
        }

        /**
         * A null state, or any value other than NEW or OLD, hides the badge. INVISIBLE keeps the
         * badge's space, so the card layout does not shift.
         */
        private void setOverrideState(PhotoDetails.OverrideState state) {
            if (state != null) {
                overrideLayout.setVisibility(View.VISIBLE);
                switch (state) {
                    case NEW:
                        tvOverride.setText(R.string.deliveryDetails_photo_new);
                        tvOverride.setTextColor(greenNewColor);
                        // Returning here skips the hiding step below.
                        return;
                    case OLD:
                        tvOverride.setText(R.string.deliveryDetails_photo_old);
                        tvOverride.setTextColor(redOldColor);
                        return;
                }
            }
            overrideLayout.setVisibility(View.INVISIBLE);
        }

    }

    public interface PhotoClickListener {
        public void onClick(int position);
    }
}
