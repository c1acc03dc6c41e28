/*
 * Implements the delivery-order data store over the Retrofit IDeliveryOrdersApi. Each method
 * forwards its argument to the matching API call and maps the Response wrapper to its data, so
 * callers receive the payload itself. For the Void-typed methods, the only value getData can yield
 * is null, so success shows as onCompleted. Errors surface through the API Observable's onError,
 * and this class adds no retry, caching or thread switching.
 */
package com.lannoren.wms.data.repository.datasource.deliveryOrders;

import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.data.models.CancelAssignOrderUpdate;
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
import com.lannoren.wms.data.network.IDeliveryOrdersApi;

import java.util.List;

import rx.Observable;

public class WebDeliveryOrdersDataStore implements IDeliveryOrdersDataStore {

    /**
     * In the shown factory this proxy comes from createApiService, the variant with the error
     * handler.
     */
    private final IDeliveryOrdersApi deliveryOrdersApi;

    public WebDeliveryOrdersDataStore(IDeliveryOrdersApi deliveryOrdersApi) {
        this.deliveryOrdersApi = deliveryOrdersApi;
    }

    @Override
    public Observable<List<DeliveryOrder_InList>> getDeliveryOrders(DeliveryOrder.State state) {
        // The state is passed to the API unchanged, including whatever value the caller supplies.
        return deliveryOrdersApi.getDeliveryOrders(state).map(Response::getData);
    }

    @Override
    public Observable<List<DeliveryOrder_InList>> getDeliveryOrdersVIP() {
        // Passes a fixed true to the API's flag parameter, so this store cannot request the false
        // case.
        return deliveryOrdersApi.getDeliveryOrdersVIP(true).map(Response::getData);
    }

    @Override
    public Observable<List<DeliveryOrder_InList>> getDeliveryOrdersError() {
        // Uses the same fixed true flag as the VIP query, here for the error list.
        return deliveryOrdersApi.getDeliveryOrdersError(true).map(Response::getData);
    }

    @Override
    public Observable<List<DeliveryOrder_InList>> getAllDeliveryOrders() {
        return deliveryOrdersApi.getAllDeliveryOrders().map(Response::getData);
    }

    @Override
    public Observable<List<DurationCode>> getDurationCodes() {
        // Reference lists come back unwrapped and are not stored here; storing them is a separate
        // call to the cache store's put methods.
        return deliveryOrdersApi.getDurationCodes().map(Response::getData);
    }

    @Override
    public Observable<List<Vendor>> getVendors() {
        return deliveryOrdersApi.getVendors().map(Response::getData);
    }

    @Override
    public Observable<Void> updateDeliveryOrder(DeliveryOrderUpdate entity) {
        return deliveryOrdersApi.updateDeliveryOrder(entity).map(Response::getData);
    }

    @Override
    public Observable<Void> updateDeliveryOrdersBatch(DeliveryOrdersBatchUpdate entity) {
        return deliveryOrdersApi.updateDeliveryOrdersBatch(entity).map(Response::getData);
    }

    @Override
    public Observable<Void> changeCurrentRoute(ChangedRoute route) {
        return deliveryOrdersApi.changeCurrentRoute(route).map(Response::getData);
    }

    @Override
    public Observable<DeliveryOrder> getDeliveryOrderDetails(String soNumber) {
        // Looks up one order by the soNumber key and returns the DeliveryOrder carried in the
        // Response data.
        return deliveryOrdersApi.getDeliveryOrderDetails(soNumber).map(Response::getData);
    }

    @Override
    public Observable<String> createDeliveryOrder(DeliveryOrderCreate entity) {
        // Emits the String that the server places in the Response data for the created order.
        return deliveryOrdersApi.createDeliveryOrder(entity).map(Response::getData);
    }

    @Override
    public Observable<List<DeliveryOrder_InList>> findDeliveryOrdersByBarcode(String barcode) {
        // The barcode goes to the server exactly as given, with no trimming or validation here.
        return deliveryOrdersApi.findDeliveryOrdersByBarcode(barcode).map(Response::getData);
    }

    @Override
    public Observable<List<Driver>> getDrivers() {
        return deliveryOrdersApi.getDrivers().map(Response::getData);
    }

    @Override
    public Observable<Void> assignOnDriver(AssignOrdersUpdate entity) {
        return deliveryOrdersApi.assignOnDriver(entity).map(Response::getData);
    }

    @Override
    public Observable<Void> cancelDeliveryNotification(CancelAssignOrderUpdate entity) {
        // Unlike the other write calls, this sends only the id read through getWmsBdoId rather
        // than the whole entity, and the API method it calls is named sendCancelNotification.
        return deliveryOrdersApi.sendCancelNotification(entity.getWmsBdoId()).map(Response::getData);
    }

    @Override
    public Observable<Void> registerCall(String number) {
        // The number string is forwarded unchanged.
        return deliveryOrdersApi.registerCall(number).map(Response::getData);
    }
}
