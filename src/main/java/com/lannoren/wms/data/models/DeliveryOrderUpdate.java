/*
 * Payload describing changes to one existing delivery order, identified by the id passed to the
 * constructor. Callers fill only the parts they change through setters and the add methods; fields
 * left unset stay null and the two lists start empty. Gson writes it under the server names in
 * each @SerializedName, and as an OfflineEntity it is keyed by the update-delivery-order type id.
 */
package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;
import com.lannoren.wms.data.offlinemode.OfflineEntity;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderUpdate implements OfflineEntity {

    public enum StatusType {
        @SerializedName("UR_UNABLE_TO_REACH_PASSENGER")
        STATUS_UNABLE_TO_REACH_PASSENGER,
        @SerializedName("UP_BAG_PICKED_UP_FROM_BSO")
        STATUS_BAG_PICKED_UP_FROM_BSO,
        @SerializedName("DC_BAGGAGE_AT_DISTRIBUTION_CENTER")
        STATUS_BAGGAGE_AT_DISTRIBUTION_CENTER,
        @SerializedName("AD_BAGGAGE_ASSIGNED_TO_DRIVER")
        STATUS_BAGGAGE_ASSIGNED_TO_DRIVER,
        @SerializedName("BD_BAGGAGE_OUT_FOR_DELIVERY")
        STATUS_BAGGAGE_OUT_FOR_DELIVERY,
        @SerializedName("UNASSIGN_DRIVER")
        STATUS_UNASSIGN_DRIVER,
        @SerializedName("OD_DELIVERED")
        STATUS_DELIVERED,
        @SerializedName("AT_ATTEMPTED_DELIVERY_INV")
        STATUS_ATTEMPTED_DELIVERY_INV,
        @SerializedName("UN_UNABLE_TO_DELIVER_BAG")
        STATUS_UNABLE_TO_DELIVER_BAG,
        @SerializedName("ON_DELIVERY_ON_THE_WAY")
        STATUS_DELIVERY_ON_THE_WAY,
    }

    @SerializedName("WmsBdoId")
    private String wmsBdoId;
    @SerializedName("Address")
    private ClientAddress address;
    @SerializedName("DeliveryState")
    private DeliveryOrder.State state;
    @SerializedName("StatusType")
    private StatusType statusType;
    /**
     * Two separate note fields: setDeliveryNotes fills StatusNote, and setNotes fills Note.
     */
    @SerializedName("StatusNote")
    private String deliveryNotes;
    @SerializedName("UserLocation")
    private UserLocation userLocation;
    /**
     * Kept as a string and sent as DeliveryTime; no date format is applied here.
     */
    @SerializedName("DeliveryTime")
    private String deliveryDate;
    /**
     * Both lists start empty so the add methods need no null check, and Gson sends empty arrays
     * when nothing was added.
     */
    @SerializedName("Items")
    private List<BaggageItemUpdate> baggageItems = new ArrayList<>();
    @SerializedName("OrderImages")
    private List<PhotoUpdate> orderPhotos = new ArrayList<>();
    @SerializedName("Signature")
    private String signature;
    @SerializedName("Note")
    private String notes;
    @SerializedName("LastModifiedDate")
    private String lastModified;
    @SerializedName("DurationCode")
    private String durationCode;

    public DeliveryOrderUpdate(String wmsBdoId) {
        this.wmsBdoId = wmsBdoId;
    }

    public void setUserLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
    }

    /**
     * Returns the live list, so changes made by the caller alter what is sent.
     */
    public List<BaggageItemUpdate> getBaggageItems() {
        return baggageItems;
    }

    public void addBaggageItemUpdate(BaggageItemUpdate baggageItemUpdate) {
        baggageItems.add(baggageItemUpdate);
    }

    public void addPhotoUpdate(PhotoUpdate photoUpdate) {
        orderPhotos.add(photoUpdate);
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    public void setDurationCode(String durationCode) {
        this.durationCode = durationCode;
    }

    public void setState(DeliveryOrder.State state) {
        this.state = state;
    }

    public void setAddress(ClientAddress address) {
        this.address = address;
    }

    public ClientAddress getAddress() {
        return address;
    }

    public DeliveryOrder.State getState() {
        return state;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getWmsBdoId() {
        return wmsBdoId;
    }

    public List<PhotoUpdate> getOrderPhotos() {
        return orderPhotos;
    }

    public void setStatusType(StatusType statusType) {
        this.statusType = statusType;
    }

    /**
     * Same key for every update, regardless of which order it targets.
     */
    @Override
    public String getOfflineKey() {
        return Type.ENTITY_UPDATE_DELIVERY_ORDER.getId();
    }

    public String getLastModified() {
        return lastModified;
    }

    /**
     * Stored as given; no parsing or comparison happens in this class.
     */
    public void setLastModified(String lastModifiedDate) {
        this.lastModified = lastModifiedDate;
    }
}
