/*
 * Declares the delivery-order data operations the domain layer depends on: list queries,
 * single-order details, single and batch updates, driver assignment and cancellation, and vendor,
 * driver and duration-code lookups. Every method returns an rx Observable, through which results
 * or errors arrive.
 */
package com.lannoren.wms.domain.repository;

import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.data.models.CancelAssignOrderUpdate;
import com.lannoren.wms.data.models.ChangedRoute;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderCreate;
import com.lannoren.wms.data.models.DeliveryOrderGroup;
import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.data.models.DeliveryOrdersBatchUpdate;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.DurationCode;
import com.lannoren.wms.data.models.Vendor;
import com.lannoren.wms.data.permissions.IUserPermissions;

import java.util.List;

import rx.Observable;

public interface IDeliveryOrdersRepository {
    /**
     * Lists are filtered by the given DeliveryOrder.State; the VIP and error lists have their own
     * methods below.
     */
    Observable<List<DeliveryOrder>> getDeliveryOrders(DeliveryOrder.State state);

    Observable<List<DeliveryOrder>> getDeliveryOrdersVIP();

    Observable<List<DeliveryOrder>> getDeliveryOrdersError();

    /**
     * Takes the user's permissions, so the returned groups can differ from one user to another.
     */
    Observable<List<DeliveryOrderGroup>> getDeliveryOrdersGroups(IUserPermissions userPermissions);

    Observable<DeliveryOrder> getDeliveryOrderDetails(String deliveryId);

    Observable<List<Driver>> getDrivers();

    /**
     * Unlike patchDeliveryOrder, this emits no value; patch emits a DeliveryOrder.
     */
    Observable<Void> updateDeliveryOrder(DeliveryOrderUpdate deliveryOrderUpdate);

    /**
     * Takes a whole DeliveryOrder and emits a DeliveryOrder back.
     */
    Observable<DeliveryOrder> getUserLocation(DeliveryOrder deliveryOrder);

    Observable<DeliveryOrder> patchDeliveryOrder(DeliveryOrderUpdate deliveryOrderUpdate);

    /**
     * Update delivery orders in a batch
     */
    Observable<Void> updateDeliveryOrdersBatch(DeliveryOrdersBatchUpdate deliveryOrdersBatchUpdate);

    /**
     * Patch delivery orders in a batch
     */
    Observable<Void> patchDeliveryOrdersBatch(DeliveryOrdersBatchUpdate deliveryOrdersBatchUpdate);

    /**
     * Get current vendors
     */
    Observable<List<Vendor>> getVendors();

    /**
     * Create delivery order
     */
    Observable<Void> createDeliveryOrder(DeliveryOrderCreate deliveryOrder);

    Observable<Void> changeCurrentRoute(ChangedRoute changedRoute);

    /**
     * Takes and emits a DeliveryOrder, like getUserLocation.
     */
    Observable<DeliveryOrder> convertPhotoBase64(DeliveryOrder deliveryOrder);

    Observable<Void> assignOnDriver(AssignOrdersUpdate assignOrdersUpdate);

    /**
     * Emits an AssignOrdersUpdate, whereas assignOnDriver emits no value.
     */
    Observable<AssignOrdersUpdate> saveAssignOrdersUpdate(AssignOrdersUpdate assignOrdersUpdate);

    /**
     * Cancel assigned order
     */
    Observable<Void> cancelAssignOrderUpdate(CancelAssignOrderUpdate cancelAssignOrderUpdate);

    /**
     * Gets all current duration codes
     */
    Observable<List<DurationCode>> getDurationCodes();

    /**
     * Register a call to backend
     */
    Observable<Void> registerCall(String deliveryId);

    /**
     * Finds delivery orders by barcode
     */
    Observable<List<DeliveryOrder>> findDeliveryOrdersByBarcode(String barcode);
}
