package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;
import com.lannoren.wms.utils.StringUtils;

public class AuthCredentials {

    @SerializedName("username")
    private String login;

    @SerializedName("password")
    private String password;

    @SerializedName("PushSubscription")
    private RegisterUnregisterPush registerUnregisterPush;

    public AuthCredentials(String login, String password, String pushId) {
        this.login = login;
        this.password = password;
        // A null or empty pushId sends no push subscription. Gson omits null fields by default, so
        // PushSubscription is left out of the JSON.
        this.registerUnregisterPush = StringUtils.isEmptyOrNull(pushId) ? null : new RegisterUnregisterPush(pushId);
    }
}
