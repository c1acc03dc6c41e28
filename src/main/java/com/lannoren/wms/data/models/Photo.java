package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A photo of an order or of a baggage item. The server sends its URL relative to the environment
 * URL; a local photo's URL is a file path on the device.
 */
public class Photo {

    @SerializedName("Url")
    private String photoUrl;

    @SerializedName("Base64")
    private String photoBase64;

    @SerializedName("DeliveryState")
    private DeliveryOrder.State state;

    @SerializedName("Date")
    private Date photoDate;

    @SerializedName("IsTakenInCurrentState")
    private boolean takenInCurrentState;

    @SerializedName("IsLocal")
    private boolean local;

    @SerializedName("ItemBarcode")
    private String itemBarcode;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPhotoBase64(String photoBase64) {
        this.photoBase64 = photoBase64;
    }

    public DeliveryOrder.State getState() {
        return state;
    }

    public Date getPhotoDate() {
        return photoDate;
    }

    public boolean isTakenInCurrentState() {
        return takenInCurrentState;
    }

    public boolean isLocal() {
        return local;
    }

    public void setItemBarcode(String itemBarcode) {
        this.itemBarcode = itemBarcode;
    }
}
