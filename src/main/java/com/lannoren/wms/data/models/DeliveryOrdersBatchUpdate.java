/*
 * Gson request body that applies one delivery state to a batch of orders, and can be queued for
 * offline sending through OfflineEntity. Each order contributes only its id and last-modified
 * value.
 */
package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;
import com.lannoren.wms.data.offlinemode.OfflineEntity;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrdersBatchUpdate implements OfflineEntity {

    /**
     * The JSON names set by SerializedName are what the server sees; renaming the Java fields does
     * not change the payload.
     */
    @SerializedName("WmsBdoIds")
    private List<DeliveryOrderBdoIdBatchUpdate> wmsBdoIds;

    @SerializedName("DeliveryState")
    private DeliveryOrder.State state;

    @SerializedName("DurationCode")
    private String durationCode;

    @SerializedName("StatusType")
    private DeliveryOrderUpdate.StatusType statusType;

    @SerializedName("UserLocation")
    private UserLocation userLocation;

    /**
     * No-argument constructor, usable by Gson when deserializing.
     */
    public DeliveryOrdersBatchUpdate() {

    }

    public DeliveryOrdersBatchUpdate(List<DeliveryOrder> orders, DeliveryOrder.State state) {
        // Delegates with a null status type.
        this(orders, state, null);
    }

    public DeliveryOrdersBatchUpdate(List<DeliveryOrder> orders, DeliveryOrder.State state,
            DeliveryOrderUpdate.StatusType statusType) {
        List<DeliveryOrderBdoIdBatchUpdate> bdoIdUpdates = new ArrayList<>();
        for (DeliveryOrder order : orders) {
            // Takes only the id and last-modified value from each order. A null orders list throws
            // NullPointerException here.
            bdoIdUpdates.add(new DeliveryOrderBdoIdBatchUpdate(order.getWmsBdoId(), order.getLastModified()));
        }
        this.wmsBdoIds = bdoIdUpdates;
        setState(state);
        this.statusType = statusType;
    }

    public List<DeliveryOrderBdoIdBatchUpdate> getWmsBdoUpdates() {
        return wmsBdoIds;
    }

    public void setState(DeliveryOrder.State state) {
        this.state = state;
    }

    public void setDurationCode(String durationCode) {
        this.durationCode = durationCode;
    }

    public void setUserLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
    }

    public void setStatusType(DeliveryOrderUpdate.StatusType statusType) {
        this.statusType = statusType;
    }

    public DeliveryOrder.State getState() {
        return state;
    }

    @Override
    public String getOfflineKey() {
        // The key is the same for every instance, so it identifies the kind of queued update, not
        // a particular batch.
        return OfflineEntity.Type.ENTITY_UPDATE_DELIVERY_ORDERS_BATCH.getId();
    }
}
