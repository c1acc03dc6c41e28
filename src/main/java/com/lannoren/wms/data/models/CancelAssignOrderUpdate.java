/*
 * Wraps one order id under the JSON key "WmsBdoId", for a cancel-assignment request.
 */
package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

public class CancelAssignOrderUpdate {
    @SerializedName("WmsBdoId")
    String wmsBdoId;

    public String getWmsBdoId() {
        return wmsBdoId;
    }

    public CancelAssignOrderUpdate(String wmsBdoId) {
        this.wmsBdoId = wmsBdoId;
    }
}
