/*
 * Chooses status actions for a single delivery order from its details: the state, the VIP flag of
 * the nested order and isContainNoCheckedBaggage, together with the user's permissions. The
 * per-state rules follow the batch variant, but when that flag is true the forward-moving actions
 * are withheld. Null details yield an empty list.
 */
package com.lannoren.wms.ui.deliveryactions;

import android.content.Context;

import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.data.permissions.IUserPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Фабрика обработчиков изменения статусов доставки при просмотре информации по отдельной ПС.
 */
public class DeliveryActionsStateDetails implements IDeliveryActionsState {
    private final IUserPermissions userPermissions;
    private final DeliveryOrderDetails deliveryOrderDetails;

    public DeliveryActionsStateDetails(DeliveryOrderDetails deliveryOrderDetails, IUserPermissions userPermissions) {
        this.deliveryOrderDetails = deliveryOrderDetails;
        this.userPermissions = userPermissions;
    }

    @Override
    public List<DeliveryActionDialogFactory.DeliveryActionItem> makeItems(IDeliveryActionCallback callback, Context context) {
        DeliveryActionItemFactory itemFactory = new DeliveryActionItemFactory(context, callback);
        List<DeliveryActionDialogFactory.DeliveryActionItem> result = new ArrayList<>();

        // если данных нет, ничего не добавляем
        if (deliveryOrderDetails != null){
            switch (deliveryOrderDetails.getState()) {
                case Sweep:
                    result.add(itemFactory.makeMarkAsPickedItem());
                    // VIP is read from the nested delivery order rather than passed in.
                    if (userPermissions.canAssignOrders() && !deliveryOrderDetails.getDeliveryOrder().getIsVip()) {
                        result.add(itemFactory.makeAssignItem());
                    }
                    break;
                case Distribution:
                    // With the flag true, Distribution offers nothing at all, assign included; the
                    // list is then empty and the dialog shows its error.
                    if (!deliveryOrderDetails.isContainNoCheckedBaggage()) {
                        result.add(itemFactory.makeMarkAsAtDistributionCenterItem());
                        if (userPermissions.canAssignOrders()) {
                            result.add(itemFactory.makeAssignItem());
                        }
                    }
                    break;
                case Unassigned:
                    if (userPermissions.canAssignOrders()) {
                        result.add(itemFactory.makeAssignItem());
                    }
                    break;
                case Assigned:
                    result.add(itemFactory.makeUnassignItem());
                    // Unassign stays available whatever the flag says; only out for delivery is
                    // held back.
                    if (!deliveryOrderDetails.isContainNoCheckedBaggage()) {
                        result.add(itemFactory.makeMarkAsOutForDeliveryItem());
                    }
                    break;
                case Current:
                    // Delivered and attempted come first here, then the three items that are
                    // always present; with the flag true, the list shrinks to unassign, unable to
                    // deliver and unable to reach.
                    if (!deliveryOrderDetails.isContainNoCheckedBaggage()) {
                        result.add(itemFactory.makeMarkAsDeliveredItem());
                        result.add(itemFactory.makeMarkAsAttemptedDeliveryItem());
                    }
                    result.add(itemFactory.makeUnassignItem());
                    result.add(itemFactory.makeMarkAsUnableToDeliverItem());
                    result.add(itemFactory.makeMarkAsUnableToReachItem());
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
