/*
 * Receives the user's chosen status action, with one method per item the item factory builds.
 */
package com.lannoren.wms.ui.deliveryactions;

public interface IDeliveryActionCallback {
    void onMarkAsPickedUp();

    void onAssign();

    void onMarkAsAtDistributionCenter();

    void onUnassign();

    void onMarkAsOutForDelivery();

    void onMarkAsDelivered();

    void onAttemptedDelivery();

    void onUnableToReach();

    void onMarkAsUnableToDeliver();
}
