package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * An order's new place in the driver's route.
 */
public class RouteIndex {

    @SerializedName("RouteIndex")
    private int routeIndex;

    @SerializedName("WmsBdoId")
    private String wmsBdoId;

    public RouteIndex(int routeIndex, String wmsBdoId) {
        this.routeIndex = routeIndex;
        this.wmsBdoId = wmsBdoId;
    }
}
