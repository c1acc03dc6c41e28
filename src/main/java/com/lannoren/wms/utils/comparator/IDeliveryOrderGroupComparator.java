package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.data.models.DeliveryOrder;

import java.util.Comparator;

/**
 * Delivery order comparator provide group name to sort it by group and int id header- to ensure group unique behave
 */
public interface IDeliveryOrderGroupComparator extends Comparator<DeliveryOrder> {

    String groupName(DeliveryOrder order);

    /**
     * Orders with the same group name are expected to get the same header id.
     */
    int headerId(DeliveryOrder order);

}
