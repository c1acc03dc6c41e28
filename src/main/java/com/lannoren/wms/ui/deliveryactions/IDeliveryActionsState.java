/*
 * Supplies the ordered, possibly empty action list that a delivery action dialog shows.
 */
package com.lannoren.wms.ui.deliveryactions;

import android.content.Context;

import java.util.List;

public interface IDeliveryActionsState {
    List<DeliveryActionDialogFactory.DeliveryActionItem>
    makeItems(IDeliveryActionCallback callback, Context context);
}
