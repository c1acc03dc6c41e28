/*
 * Turns each delivery status action into a list entry that pairs a localized title from string
 * resources with the matching method of a single callback. The context and callback are fixed for
 * the life of the factory. Every method builds a fresh item and keeps no other state, and the
 * state classes choose which methods to call and in what order.
 */
package com.lannoren.wms.ui.deliveryactions;

import android.content.Context;

import com.lannoren.wms.R;

class DeliveryActionItemFactory {
    private final Context context;
    private final IDeliveryActionCallback callback;

    /**
     * Every item made by this factory reports to the same callback, so one dialog's actions all
     * reach one receiver.
     */
    public DeliveryActionItemFactory(Context context, IDeliveryActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public DeliveryActionDialogFactory.DeliveryActionItem makeMarkAsPickedItem(){
        // The title is resolved now, when the item is built, while callback::onMarkAsPickedUp only
        // binds the method; it runs later, when the entry is tapped.
        return new DeliveryActionDialogFactory.DeliveryActionItem(
                context.getString(R.string.deliveryDetails_titles_markPickedUp),
                callback::onMarkAsPickedUp);
    }

    public DeliveryActionDialogFactory.DeliveryActionItem makeAssignItem(){
        return new DeliveryActionDialogFactory.DeliveryActionItem(
                context.getString(R.string.deliveryDetails_titles_assign),
                callback::onAssign);
    }

    public DeliveryActionDialogFactory.DeliveryActionItem makeMarkAsAtDistributionCenterItem(){
        return new DeliveryActionDialogFactory.DeliveryActionItem(
                context.getString(R.string.deliveryDetails_titles_markAsAtDistributionCenter),
                callback::onMarkAsAtDistributionCenter);
    }

    public DeliveryActionDialogFactory.DeliveryActionItem makeUnassignItem(){
        return new DeliveryActionDialogFactory.DeliveryActionItem(
                context.getString(R.string.deliveryDetails_titles_unassign),
                callback::onUnassign);
    }

    public DeliveryActionDialogFactory.DeliveryActionItem makeMarkAsOutForDeliveryItem(){
        return new DeliveryActionDialogFactory.DeliveryActionItem(
                context.getString(R.string.deliveryDetails_titles_markAsOutForDelivery),
                callback::onMarkAsOutForDelivery);
    }

    public DeliveryActionDialogFactory.DeliveryActionItem makeMarkAsDeliveredItem(){
        return new DeliveryActionDialogFactory.DeliveryActionItem(
                context.getString(R.string.deliveryDetails_titles_markAsDelivered),
                callback::onMarkAsDelivered);
    }

    public DeliveryActionDialogFactory.DeliveryActionItem makeMarkAsUnableToDeliverItem(){
        return new DeliveryActionDialogFactory.DeliveryActionItem(
                context.getString(R.string.deliveryDetails_titles_markAsUnableToDeliver),
                callback::onMarkAsUnableToDeliver);
    }

    public DeliveryActionDialogFactory.DeliveryActionItem makeMarkAsAttemptedDeliveryItem(){
        // This factory method is named markAsAttemptedDelivery, but it binds onAttemptedDelivery.
        return new DeliveryActionDialogFactory.DeliveryActionItem(
                context.getString(R.string.deliveryDetails_titles_markAsAttemptedDelivery),
                callback::onAttemptedDelivery);
    }

    public DeliveryActionDialogFactory.DeliveryActionItem makeMarkAsUnableToReachItem(){
        // The title key and the callback name differ in form here as well: markAsUnableToReach
        // maps to onUnableToReach.
        return new DeliveryActionDialogFactory.DeliveryActionItem(
                context.getString(R.string.deliveryDetails_titles_markAsUnableToReach),
                callback::onUnableToReach);
    }
}
