package com.lannoren.wms.data.greenDAO;

import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrder_InList;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.DurationCode;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.data.models.Vendor;

import java.util.List;

/**
 * Local cache of what was last fetched from the server, read when the server can't be reached.
 * Each put of a list replaces the list stored before it.
 */
public interface IDatabase {

    List<DeliveryOrder_InList> getDeliveryOrders(DeliveryOrder.State state);

    List<DeliveryOrder_InList> getDeliveryOrdersVIP();

    List<DeliveryOrder_InList> getAllDeliveryOrders();

    /** The orders that carry sync errors. */
    List<DeliveryOrder_InList> getDeliveryOrdersError();

    void putDeliveryOrdersError(List<DeliveryOrder_InList> orders);

    void putDeliveryOrders(List<DeliveryOrder_InList> orders, DeliveryOrder.State state);

    void putDeliveryOrdersVIP(List<DeliveryOrder_InList> orders);

    void putAllDeliveryOrders(List<DeliveryOrder_InList> orders);

    /** Returns null when no details are stored for this WmsBdoId. */
    DeliveryOrder getDeliveryOrderDetails(String wmsBdoId);

    void putDeliveryOrderDetails(DeliveryOrder deliveryOrder);

    void removeDeliveryOrderDetails(String wmsBdoId);

    List<DurationCode> getDurationCodeList();

    void putDurationCodeList(List<DurationCode> codes);

    List<Vendor> getVendorList();

    void putVendorList(List<Vendor> vendors);

    List<Driver> getDriverList();

    void putDriverList(List<Driver> drivers);

    void putAssignOrdersUpdate(AssignOrdersUpdate assignOrdersUpdate);

    List<Message> getMessageList();

    void putMessageList(List<Message> messages);

    /** Returns null when no message with this id is stored. */
    Message getMessage(MessageID messageID);
}
