/*
 * Screen operations the edit presenter calls: refreshing or mapping an order's address, showing
 * errors and the address editor, and toggling save and detail actions.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.edit;

import com.lannoren.wms.data.models.ClientAddress;
import com.lannoren.wms.data.models.DeliveryOrder;

public interface IDeliveryOrderDetailsEditView {
    void updateAddress(DeliveryOrder deliveryOrder);

    void showOrderOnMap(DeliveryOrder deliveryOrder);

    void showError(Throwable e);

    void setSaveEnabled(boolean isEnabled);

    void showAddressEdit(ClientAddress clientAddress,
                         DeliveryOrderDetailsEditPresenter.UpdateAddressCallback callback);

    void showAddressEditNotAllowed();

    /**
     * The second flag controls only the address-edit action. The presenter passes false when the
     * user is null.
     */
    void setDetailActionsEnabled(boolean actionsEnabled,
                                 boolean isAddressEditAvailable);
}
