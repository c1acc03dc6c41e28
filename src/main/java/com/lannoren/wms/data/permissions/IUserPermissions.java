/*
 * Answers what the current user may do: create orders, assign orders, and which order groups they
 * may see.
 */
package com.lannoren.wms.data.permissions;

import com.lannoren.wms.data.models.DeliveryOrderGroupType;

import java.util.Set;

public interface IUserPermissions {

    boolean canCreateOrders();

    boolean canAssignOrders();

    Set<DeliveryOrderGroupType> getAllowedOrderGroupTypes();
}
