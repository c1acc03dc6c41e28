/*
 * Holds a token string that Gson maps from the JSON key "Token".
 */
package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("Token")
    private String token;

    public String getToken() {
        return token;
    }

    public Token(String token) {
        this.token = token;
    }
}
