/*
 * Request body for creating a delivery order, written by Gson under the server field names given
 * in each @SerializedName. As an OfflineEntity it can be held for later sending, keyed by the
 * create-delivery-order type id.
 */
package com.lannoren.wms.data.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lannoren.wms.data.offlinemode.OfflineEntity;

public class DeliveryOrderCreate implements OfflineEntity{
    @SerializedName("SyncClientGuid")
    @NonNull
    private String syncClientGUID;
    @SerializedName("BdoNumber")
    private String BdoNumber;
    @SerializedName("IsVIP")
    private boolean isVIP;
    @SerializedName("Airline2Airport2VendorID")
    private int airline2Airport2VendorID;
    @SerializedName("Note")
    @Nullable
    private String note;
    @SerializedName("UserLocation")
    private UserLocation userLocation;
    @SerializedName("ClientInfo")
    @NonNull
    private ClientInfo clientInfo;
    @SerializedName("ItemsCount")
    private int itemsCount;
    @SerializedName("ServiceLevel")
    private DeliveryOrder.ServiceLevel serviceLevel;

    public DeliveryOrderCreate(@NonNull String syncClientGUID, String bdoNumber, boolean isVIP, int airline2Airport2VendorID, @Nullable String note, UserLocation userLocation, @NonNull ClientInfo clientInfo, int itemsCount, DeliveryOrder.ServiceLevel serviceLevel) {
        this.syncClientGUID = syncClientGUID;
        BdoNumber = bdoNumber;
        this.isVIP = isVIP;
        this.airline2Airport2VendorID = airline2Airport2VendorID;
        this.note = note;
        this.userLocation = userLocation;
        this.clientInfo = clientInfo;
        this.itemsCount = itemsCount;
        this.serviceLevel = serviceLevel;
    }

    /**
     * The only setter, so the location can be filled in after the rest of the order is built.
     */
    public void setUserLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
    }

    /**
     * Every instance returns the same key, so the key names the kind of pending work, not one
     * particular order.
     */
    @Override
    public String getOfflineKey() {
        return OfflineEntity.Type.ENTITY_CREATE_DELIVERY_ORDER.getId();
    }
}
