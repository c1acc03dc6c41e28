package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;
import com.lannoren.wms.data.offlinemode.OfflineEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Assignment request for a user's orders, also storable offline. Every instance shares the single
 * offline key ENTITY_ASSIGN_ON_DRIVER.
 */
public class AssignOrdersUpdate implements OfflineEntity {
    /**
     * Starts empty so addOrder works after the no-arg constructor. addOrder needs this list to be
     * non-null.
     */
    @SerializedName("WmsBdoIds")
    List<AssignOrderUpdate> orders = new ArrayList<>();

    @SerializedName("UserId")
    String userId;

    @SerializedName("UserLocation")
    private UserLocation userLocation;

    public AssignOrdersUpdate() {
    }

    /**
     * Keeps the caller's list itself, so later changes made through either reference are shared.
     */
    public AssignOrdersUpdate(List<AssignOrderUpdate> orders, String userId) {
        this.orders = orders;
        this.userId = userId;
    }

    public AssignOrdersUpdate(List<AssignOrderUpdate> orders, String userId, UserLocation userLocation) {
        this.orders = orders;
        this.userId = userId;
        this.userLocation = userLocation;
    }

    public List<AssignOrderUpdate> getOrders() {
        return orders;
    }

    public void setOrders(List<AssignOrderUpdate> orders) {
        this.orders = orders;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void addOrder(AssignOrderUpdate assignOrderUpdate){
        this.orders.add(assignOrderUpdate);
    }

    public void setUserLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
    }

    @Override
    public String getOfflineKey() {
        return OfflineEntity.Type.ENTITY_ASSIGN_ON_DRIVER.getId();
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }
}
