/*
 * Sorts and groups delivery orders by the service level string that DeliveryOrderViewModel derives
 * from each order and the application instance, ignoring case, with null or empty levels last when
 * ascending.
 */
package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.WMSApp;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.ui.models.DeliveryOrderViewModel;

public class DeliveryOrderServiceLevelComparator extends DeliveryOrderAbstractComparator implements IDeliveryOrderGroupComparator {

    public DeliveryOrderServiceLevelComparator() {
    }

    public DeliveryOrderServiceLevelComparator(boolean isReverse) {
        super(isReverse);
    }

    @Override
    public int compare(DeliveryOrder lhs, DeliveryOrder rhs) {
        WMSApp app = WMSApp.getInstance();
        // Each comparison computes the level for both orders afresh, and groupName computes it
        // again, so sorting and grouping use the same call.
        return compareAndReorder(
                DeliveryOrderViewModel.getServiceLevel(lhs, app),
                DeliveryOrderViewModel.getServiceLevel(rhs, app));
    }

    @Override
    public String groupName(DeliveryOrder order) {
        WMSApp app = WMSApp.getInstance();
        return groupNameWithWord(DeliveryOrderViewModel.getServiceLevel(order, app));
    }

    @Override
    public int headerId(DeliveryOrder order) {
        return getHash(groupName(order));
    }
}
