package com.lannoren.wms.data.network;

import com.lannoren.wms.data.models.Response;
import com.lannoren.wms.data.models.UserLocation;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

/**
 * Reports the device location of the signed-in user to WMS.
 */
public interface IUserLocationApi {

    @POST("api/userlocation")
    Observable<Response<Void>> sendUserLocation(@Body UserLocation userLocation);
}
