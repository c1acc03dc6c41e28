package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * The device's push token, sent to subscribe to, or unsubscribe from, push notifications.
 */
public class RegisterUnregisterPush {

    @SerializedName("Token")
    private String token;

    public RegisterUnregisterPush(String token) {
        this.token = token;
    }
}
