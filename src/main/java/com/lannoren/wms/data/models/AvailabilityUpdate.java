package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

public class AvailabilityUpdate {

    /**
     * Gson serializes this field under the name "enable".
     */
    @SerializedName("enable")
    private boolean isAvailable;

    public AvailabilityUpdate(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
