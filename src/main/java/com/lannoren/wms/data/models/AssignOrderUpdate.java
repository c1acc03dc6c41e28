package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * One order entry. Gson writes the fields under the names WmsBdoId and StatusLastModifiedDate.
 */
public class AssignOrderUpdate {

    @SerializedName("WmsBdoId")
    String wmsBdoId;


    @SerializedName("StatusLastModifiedDate")
    String lastModifiedDate;

    public String getWmsBdoId() {
        return wmsBdoId;
    }

    public AssignOrderUpdate(String wmsBdoId, String lastModifiedDate) {
        this.wmsBdoId = wmsBdoId;
        this.lastModifiedDate = lastModifiedDate;
    }
}
