package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * A reason code for a late delivery. The code is what an update sends as its DurationCode.
 */
public class DurationCode {

    @SerializedName("Code")
    private String code;

    @SerializedName("Description")
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
