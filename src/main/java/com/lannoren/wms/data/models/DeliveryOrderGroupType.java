/*
 * Seven plain group categories with no fields or behavior of their own.
 */
package com.lannoren.wms.data.models;

public enum DeliveryOrderGroupType {
    GROUP_CURRENT,
    GROUP_ASSIGNED,
    GROUP_UNASSIGNED,
    GROUP_DISTRIBUTION,
    GROUP_VIP,
    GROUP_SWEEP,
    GROUP_ERROR
}
