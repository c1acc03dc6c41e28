/*
 * Adapts a delivery order into a marker for map clustering. The constructor reads the order's
 * client address for both the coordinates and the title, copies the order's ids, and renders the
 * caller's label text into a bitmap icon. Every value is computed once and held in final fields
 * that the getters return unchanged.
 */
package com.lannoren.wms.data.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.ui.IconGenerator;
import com.lannoren.wms.R;

public class DeliveryOrderClusterItem implements ClusterItem{
    private final String id;
    private final LatLng position;
    private final String text;
    private final String title;
    private final String bdoNumber;
    private final BitmapDescriptor icon;

    public DeliveryOrderClusterItem(@NonNull DeliveryOrder order, String text, Context context) {
        // Assigned first because makeIcon below reads this field; moving it after that call would
        // render the icon from a null label.
        this.text = text;
        this.position = makePosition(order);
        // The order's client info and address must be present, or construction fails with a
        // NullPointerException here.
        this.title = order.getClientInfo().getAddress().toString();
        this.id = order.getWmsBdoId();
        this.icon = makeIcon(context);
        this.bdoNumber = order.getBdoNumber();
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getBdoNumber() {
        return bdoNumber;
    }

    /**
     * A fresh IconGenerator per item draws the text over the inflated layout; clearing the
     * background leaves only that layout visible.
     */
    private BitmapDescriptor makeIcon(Context context) {
        final IconGenerator iconGenerator = new IconGenerator(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        iconGenerator.setBackground(null);
        iconGenerator.setContentView(inflater.inflate(R.layout.cluster_item_layout, null, false));
        final Bitmap bitmap = iconGenerator.makeIcon(text);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private LatLng makePosition(@NonNull DeliveryOrder order) {
        return new LatLng(order.getClientInfo().getAddress().getLatitude(),
                order.getClientInfo().getAddress().getLongitude());
    }
}
