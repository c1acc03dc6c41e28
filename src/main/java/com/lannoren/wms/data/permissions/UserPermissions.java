/*
 * Derives what a user may do from the dispatcher and sweep-coordinator flags of an IUserRole. Only
 * dispatchers may create or assign orders. The visible order groups depend on which of the two
 * flags are set, and every case also gets the error group.
 */
package com.lannoren.wms.data.permissions;

import com.lannoren.wms.data.models.DeliveryOrderGroupType;
import com.lannoren.wms.data.models.IUserRole;

import java.util.LinkedHashSet;
import java.util.Set;

public class UserPermissions implements IUserPermissions {

    private final IUserRole user;

    public UserPermissions(IUserRole user) {
        this.user = user;
    }

    @Override
    public boolean canCreateOrders() {
        return user.isDispatcher();
    }

    @Override
    public boolean canAssignOrders() {
        return user.isDispatcher();
    }

    @Override
    public Set<DeliveryOrderGroupType> getAllowedOrderGroupTypes() {
        // LinkedHashSet keeps insertion order, so callers iterating the set see the groups in the
        // order they were added, with ERROR last.
        Set<DeliveryOrderGroupType> allowedGroups = new LinkedHashSet<>();

        // The both-flags case must come first; otherwise the dispatcher-only branch would catch it
        // and drop VIP. Example: dispatcher plus coordinator gives CURRENT, ASSIGNED, UNASSIGNED,
        // DISTRIBUTION, SWEEP, VIP, ERROR.
        if (user.isDispatcher() && user.isSweepCoordinator()) {
            allowedGroups.add(DeliveryOrderGroupType.GROUP_CURRENT);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_ASSIGNED);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_UNASSIGNED);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_DISTRIBUTION);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_SWEEP);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_VIP);
        }
        else if (user.isDispatcher()) {
            allowedGroups.add(DeliveryOrderGroupType.GROUP_CURRENT);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_ASSIGNED);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_UNASSIGNED);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_DISTRIBUTION);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_SWEEP);
        }
        else if (user.isSweepCoordinator()) {
            // Coordinators without dispatcher rights see VIP but not UNASSIGNED.
            allowedGroups.add(DeliveryOrderGroupType.GROUP_CURRENT);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_ASSIGNED);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_DISTRIBUTION);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_SWEEP);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_VIP);
        }
        else {
            // Users with neither flag see only current and assigned orders, plus the error group.
            allowedGroups.add(DeliveryOrderGroupType.GROUP_CURRENT);
            allowedGroups.add(DeliveryOrderGroupType.GROUP_ASSIGNED);
        }
        // Added for every role, after the role-specific groups.
        allowedGroups.add(DeliveryOrderGroupType.GROUP_ERROR);
        return allowedGroups;
    }
}
