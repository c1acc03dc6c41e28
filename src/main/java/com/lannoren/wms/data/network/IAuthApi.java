package com.lannoren.wms.data.network;

import com.lannoren.wms.data.models.AuthCredentials;
import com.lannoren.wms.data.models.AvailabilityUpdate;
import com.lannoren.wms.data.models.RegisterUnregisterPush;
import com.lannoren.wms.data.models.Response;
import com.lannoren.wms.data.models.User;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.PUT;
import rx.Observable;

/**
 * WMS account calls: login, push subscription, logout and the auto-dispatch availability flag.
 */
public interface IAuthApi {

    @POST("api/auth/login")
    Observable<Response<User>> authorize(@Body AuthCredentials credentials);

    @POST("api/auth/push/register")
    Observable<Response<Void>> registerPush(@Body RegisterUnregisterPush push);

    @POST("api/auth/push/unregister")
    Observable<Response<Void>> unregisterPush(@Body RegisterUnregisterPush push);

    @POST("api/auth/logout")
    Observable<Response<Void>> serverLogout(@Body RegisterUnregisterPush push);

    @PUT("api/auth/availability")
    Observable<Response<Void>> updateAvailability(@Body AvailabilityUpdate availabilityUpdate);
}
