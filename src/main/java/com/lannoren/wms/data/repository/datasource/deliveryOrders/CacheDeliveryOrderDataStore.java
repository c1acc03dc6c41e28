/*
 * Serves delivery orders, drivers, vendors and duration codes from the local IDatabase and lets
 * callers write data back through the put methods. The list and detail reads wrap a database query
 * in Observable.create, so the query runs at subscription time, and a null result becomes a
 * DatabaseNoDataException through onError instead of an emitted item. The duration-code, vendor
 * and driver reads use Observable.just, which reads the database as soon as the method is called.
 * Writes and removals go straight to the database synchronously, outside any Observable.
 */
package com.lannoren.wms.data.repository.datasource.deliveryOrders;

import android.support.annotation.Nullable;

import com.google.inject.Inject;
import com.lannoren.wms.data.exceptions.DatabaseNoDataException;
import com.lannoren.wms.data.greenDAO.IDatabase;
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
import com.lannoren.wms.domain.ILoggerService;

import java.util.List;

import rx.Observable;

public class CacheDeliveryOrderDataStore implements ICacheDeliveryOrderDataStore {

    private final ILoggerService logger;
    /**
     * Backing store for every read and write in this class; it is injected, so the injector
     * decides its lifetime and whether it is shared.
     */
    private final IDatabase database;

    @Inject
    public CacheDeliveryOrderDataStore(ILoggerService logger, IDatabase database) {
        this.logger = logger;
        this.database = database;

    }

    @Override
    public Observable<List<DeliveryOrder_InList>> getDeliveryOrders(DeliveryOrder.State state) {
        // The query runs once per subscriber, so subscribing again re-reads the database and sees
        // anything written since by putDeliveryOrders.
        return Observable.create(subscriber -> {
            List<DeliveryOrder_InList> list = database.getDeliveryOrders(state);
            // Only null becomes DatabaseNoDataException; an empty but non-null list is emitted and
            // completed like any other result.
            if (list == null) {
                subscriber.onError(new DatabaseNoDataException());
            } else {
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<DeliveryOrder_InList>> getDeliveryOrdersVIP() {
        // Same null-to-error pattern as getDeliveryOrders, reading the list that
        // putDeliveryOrdersVIP stores.
        return Observable.create(subscriber -> {
            List<DeliveryOrder_InList> list = database.getDeliveryOrdersVIP();
            if (list == null) {
                subscriber.onError(new DatabaseNoDataException());
            } else {
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<DeliveryOrder_InList>> getDeliveryOrdersError() {
        // Reads the list written by putDeliveryOrdersError, with the same null handling.
        return Observable.create(subscriber -> {
            List<DeliveryOrder_InList> list = database.getDeliveryOrdersError();
            if (list == null) {
                subscriber.onError(new DatabaseNoDataException());
            } else {
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<DeliveryOrder_InList>> getAllDeliveryOrders() {
        // Reads the list written by putAllDeliveryOrders, with the same null handling.
        return Observable.create(subscriber -> {
            List<DeliveryOrder_InList> list = database.getAllDeliveryOrders();
            if (list == null) {
                subscriber.onError(new DatabaseNoDataException());
            } else {
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<DurationCode>> getDurationCodes() {
        // Observable.just evaluates its argument right away, so the database is read when this
        // method is called rather than on subscribe, and a null list is emitted as an item instead
        // of raising an error.
        return Observable.just(database.getDurationCodeList());
    }

    @Override
    public Observable<List<Vendor>> getVendors() {
        // Same eager read as getDurationCodes.
        return Observable.just(database.getVendorList());
    }

    @Override
    public Observable<Void> updateDeliveryOrder(DeliveryOrderUpdate entity) {
        return null;
    }

    @Override
    public Observable<Void> updateDeliveryOrdersBatch(DeliveryOrdersBatchUpdate entity) {
        return null;
    }

    @Override
    public Observable<Void> changeCurrentRoute(ChangedRoute route) {
        return null;
    }

    @Override
    public Observable<DeliveryOrder> getDeliveryOrderDetails(String orderId) {
        // A missing detail record produces DatabaseNoDataException, the same contract as the list
        // reads, so callers handle both cases through one error type.
        return Observable.create(subscriber -> {
            DeliveryOrder deliveryOrder = database.getDeliveryOrderDetails(orderId);
            if (deliveryOrder == null) {
                subscriber.onError(new DatabaseNoDataException());
            } else {
                subscriber.onNext(deliveryOrder);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<String> createDeliveryOrder(DeliveryOrderCreate entity) {
        return null;
    }

    @Override
    public Observable<List<DeliveryOrder_InList>> findDeliveryOrdersByBarcode(String barcode) {
        return null;
    }

    @Override
    public Observable<List<Driver>> getDrivers() {
        // Same eager read as getDurationCodes.
        return Observable.just(database.getDriverList());
    }

    @Override
    public Observable<Void> assignOnDriver(AssignOrdersUpdate entity) {
        return null;
    }

    @Override
    public Observable<Void> cancelDeliveryNotification(CancelAssignOrderUpdate entity) {
        return null;
    }

    @Override
    public Observable<Void> registerCall(String number) {
        return null;
    }

    @Override
    public void putAllDeliveryOrders(List<DeliveryOrder_InList> orders) {
        // Runs synchronously on the caller's thread with no Observable, so the caller chooses
        // where the database write happens.
        database.putAllDeliveryOrders(orders);
    }

    @Override
    public void putDeliveryOrdersVIP(List<DeliveryOrder_InList> vip) {
        database.putDeliveryOrdersVIP(vip);
    }

    @Override
    public void putDeliveryOrdersError(List<DeliveryOrder_InList> orders) {
        database.putDeliveryOrdersError(orders);
    }

    @Override
    public void putDeliveryOrders(List<DeliveryOrder_InList> orders, @Nullable DeliveryOrder.State state) {
        // The state may be null and is forwarded unchanged; how the database stores a null state
        // is decided inside IDatabase.
        database.putDeliveryOrders(orders, state);
    }

    @Override
    public void putDeliveryOrderDetails(DeliveryOrder deliveryOrder) {
        database.putDeliveryOrderDetails(deliveryOrder);
    }

    @Override
    public void putAssignOrderUpdate(AssignOrdersUpdate assignOrdersUpdate) {
        database.putAssignOrdersUpdate(assignOrdersUpdate);
    }

    @Override
    public void putVendors(List<Vendor> vendors) {
        database.putVendorList(vendors);
    }

    @Override
    public void putDrivers(List<Driver> drivers) {
        database.putDriverList(drivers);
    }

    @Override
    public void putDurationCodes(List<DurationCode> codes) {
        database.putDurationCodeList(codes);
    }

    @Override
    public void removeDeliveryOrderDetails(String soNumber) {
        // Takes the same kind of key that getDeliveryOrderDetails looks up, so a cached detail
        // record can be dropped.
        database.removeDeliveryOrderDetails(soNumber);
    }
}
