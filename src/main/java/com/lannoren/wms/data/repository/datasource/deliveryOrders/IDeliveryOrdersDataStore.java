/*
 * Declares every delivery-order operation as an RxJava Observable, so the web and cache sources
 * share one type. It covers order lists by state, VIP, error or all; order details and barcode
 * search; the duration-code, vendor and driver reference lists; order create and updates; route
 * change; driver assignment; cancel notification; and call registration.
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
import com.lannoren.wms.data.models.Vendor;

import java.util.List;

import rx.Observable;

public interface IDeliveryOrdersDataStore {

    /**
     * The state picks which list is returned; both shown implementations pass it straight through
     * to their backend.
     */
    Observable<List<DeliveryOrder_InList>> getDeliveryOrders(DeliveryOrder.State state);
    Observable<List<DeliveryOrder_InList>> getDeliveryOrdersVIP();
    Observable<List<DeliveryOrder_InList>> getDeliveryOrdersError();
    Observable<List<DeliveryOrder_InList>> getAllDeliveryOrders();

    Observable<List<DurationCode>> getDurationCodes();
    Observable<List<Vendor>> getVendors();
    /**
     * Write operations are typed Void, so completion or error is the whole result.
     */
    Observable<Void> updateDeliveryOrder(DeliveryOrderUpdate entity);
    Observable<Void> updateDeliveryOrdersBatch(DeliveryOrdersBatchUpdate entity);
    Observable<Void> changeCurrentRoute(ChangedRoute route);

    Observable<DeliveryOrder> getDeliveryOrderDetails(String soNumber);
    /**
     * Emits the String that the implementation gets back for the created order.
     */
    Observable<String> createDeliveryOrder(DeliveryOrderCreate entity);
    Observable<List<DeliveryOrder_InList>> findDeliveryOrdersByBarcode(String barcode);

    Observable<List<Driver>> getDrivers();
    Observable<Void> assignOnDriver(AssignOrdersUpdate entity);
    Observable<Void> cancelDeliveryNotification(CancelAssignOrderUpdate entity);

    Observable<Void> registerCall(String number);
}
