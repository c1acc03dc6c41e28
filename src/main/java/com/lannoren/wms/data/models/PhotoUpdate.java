package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * A new photo to upload, with the delivery state it was taken in.
 */
public class PhotoUpdate {

    @SerializedName("DeliveryState")
    private DeliveryOrder.State state;

    @SerializedName("Base64")
    private String photoBase64;

    public PhotoUpdate(DeliveryOrder.State state, String photoBase64) {
        this.state = state;
        this.photoBase64 = photoBase64;
    }
}
