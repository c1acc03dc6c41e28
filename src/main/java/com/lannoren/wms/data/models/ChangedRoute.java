package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds a list of route indexes and, optionally, the user's location. The location starts as null
 * and is set only through setUserLocation.
 */
public class ChangedRoute {

	@SerializedName("UserLocation")
	private UserLocation userLocation;

	@SerializedName("RouteIndexes")
	private List<RouteIndex> routeIndexes;

	public ChangedRoute(List<RouteIndex> routeIndexes) {
		this.routeIndexes = routeIndexes;
	}

	public void setUserLocation(UserLocation userLocation) {
		this.userLocation = userLocation;
	}

}
