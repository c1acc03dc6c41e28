/*
 * Extends the delivery-order read interface with synchronous put and remove methods, so one object
 * can both answer queries and be filled with data obtained elsewhere.
 */
package com.lannoren.wms.data.repository.datasource.deliveryOrders;

import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrder_InList;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.DurationCode;
import com.lannoren.wms.data.models.Vendor;

import java.util.List;

public interface ICacheDeliveryOrderDataStore extends IDeliveryOrdersDataStore {

    void putAllDeliveryOrders(List<DeliveryOrder_InList> orders);
    void putDeliveryOrdersVIP(List<DeliveryOrder_InList> vip);
    void putDeliveryOrdersError(List<DeliveryOrder_InList> orders);
    void putDeliveryOrders(List<DeliveryOrder_InList> orders, DeliveryOrder.State state);
    void putDeliveryOrderDetails(DeliveryOrder deliveryOrder);
    void putAssignOrderUpdate(AssignOrdersUpdate assignOrdersUpdate);
    void putVendors(List<Vendor> vendors);
    void putDrivers(List<Driver> drivers);
    void putDurationCodes(List<DurationCode> codes);

    /**
     * Drops one cached detail record, the counterpart of putDeliveryOrderDetails.
     */
    void removeDeliveryOrderDetails(String soNumber);
}
