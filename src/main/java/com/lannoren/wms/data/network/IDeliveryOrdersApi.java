package com.lannoren.wms.data.network;

import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.data.models.ChangedRoute;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderCreate;
import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.data.models.DeliveryOrder_InList;
import com.lannoren.wms.data.models.DeliveryOrdersBatchUpdate;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.DurationCode;
import com.lannoren.wms.data.models.Response;
import com.lannoren.wms.data.models.Vendor;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * WMS delivery order calls. The list endpoint is filtered by one query parameter at a time; a null
 * parameter is left out of the request, so it then lists all orders.
 */
public interface IDeliveryOrdersApi {

    @GET("api/deliveryorders")
    Observable<Response<List<DeliveryOrder_InList>>> getDeliveryOrders(@Query("state") DeliveryOrder.State state);

    @GET("api/deliveryorders")
    Observable<Response<List<DeliveryOrder_InList>>> getDeliveryOrdersVIP(@Query("vip") boolean vip);

    @GET("api/deliveryorders")
    Observable<Response<List<DeliveryOrder_InList>>> getDeliveryOrdersError(@Query("error") boolean error);

    @GET("api/deliveryorders")
    Observable<Response<List<DeliveryOrder_InList>>> getAllDeliveryOrders();

    @GET("api/deliveryorders")
    Observable<Response<List<DeliveryOrder_InList>>> findDeliveryOrdersByBarcode(@Query("barcode") String barcode);

    @GET("api/deliveryorders/{id}")
    Observable<Response<DeliveryOrder>> getDeliveryOrderDetails(@Path("id") String wmsBdoId);

    /**
     * Answers with the WmsBdoId of the new order.
     */
    @POST("api/deliveryorders")
    Observable<Response<String>> createDeliveryOrder(@Body DeliveryOrderCreate order);

    @PUT("api/deliveryorders")
    Observable<Response<Void>> updateDeliveryOrder(@Body DeliveryOrderUpdate update);

    @PUT("api/deliveryorders/batch")
    Observable<Response<Void>> updateDeliveryOrdersBatch(@Body DeliveryOrdersBatchUpdate update);

    @PUT("api/deliveryorders/assign")
    Observable<Response<Void>> assignOnDriver(@Body AssignOrdersUpdate update);

    @PUT("api/deliveryorders/route")
    Observable<Response<Void>> changeCurrentRoute(@Body ChangedRoute route);

    @POST("api/deliveryorders/{id}/cancelnotification")
    Observable<Response<Void>> sendCancelNotification(@Path("id") String wmsBdoId);

    @POST("api/deliveryorders/{id}/call")
    Observable<Response<Void>> registerCall(@Path("id") String wmsBdoId);

    @GET("api/durationcodes")
    Observable<Response<List<DurationCode>>> getDurationCodes();

    @GET("api/vendors")
    Observable<Response<List<Vendor>>> getVendors();

    @GET("api/drivers")
    Observable<Response<List<Driver>>> getDrivers();
}
