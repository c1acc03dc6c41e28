/*
 * Chooses which status actions to offer when several delivery orders are changed together, based
 * on one shared state, a VIP flag and the user's permissions. Each call to makeItems builds a new
 * list in a fixed order for each state. A null state, or any state without a case, yields an empty
 * list, which the dialog factory shows as an error message.
 */
package com.lannoren.wms.ui.deliveryactions;

import android.content.Context;

import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.permissions.IUserPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Фабрика обработчиков изменения статусов доставки при "пакетном изменении" статусов.
 */
public class DeliveryActionsStateBatch implements IDeliveryActionsState {
    private final IUserPermissions userPermissions;
    /**
     * May be null; makeItems then offers nothing.
     */
    private final DeliveryOrder.State state;
    private final boolean vip;

    public DeliveryActionsStateBatch(DeliveryOrder.State state, boolean vip, IUserPermissions userPermissions) {
        this.state = state;
        this.userPermissions = userPermissions;
        this.vip = vip;
    }

    @Override
    public List<DeliveryActionDialogFactory.DeliveryActionItem> makeItems(IDeliveryActionCallback callback, Context context) {
        List<DeliveryActionDialogFactory.DeliveryActionItem> result = new ArrayList<>();
        DeliveryActionItemFactory itemFactory = new DeliveryActionItemFactory(context, callback);

        if (state != null){
            switch (state){
                case Sweep:
                    result.add(itemFactory.makeMarkAsPickedItem());
                    // VIP hides assign only in Sweep; Distribution and Unassigned check the
                    // permission alone. E.g. Sweep with vip true and the assign permission gives
                    // only mark picked up.
                    if (userPermissions.canAssignOrders() && !vip){
                        result.add(itemFactory.makeAssignItem());
                    }
                    break;
                case Distribution:
                    result.add(itemFactory.makeMarkAsAtDistributionCenterItem());
                    if (userPermissions.canAssignOrders()) {
                        result.add(itemFactory.makeAssignItem());
                    }
                    break;
                case Unassigned:
                    // Without the assign permission, Unassigned yields an empty list.
                    if (userPermissions.canAssignOrders()){
                        result.add(itemFactory.makeAssignItem());
                    }
                    break;
                // Assigned and Current add their items with no permission check.
                case Assigned:
                    result.add(itemFactory.makeUnassignItem());
                    result.add(itemFactory.makeMarkAsOutForDeliveryItem());
                    break;
                case Current:
                    result.add(itemFactory.makeUnassignItem());
                    result.add(itemFactory.makeMarkAsUnableToDeliverItem());
                    result.add(itemFactory.makeMarkAsUnableToReachItem());
                    result.add(itemFactory.makeMarkAsDeliveredItem());
                    result.add(itemFactory.makeMarkAsAttemptedDeliveryItem());
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
