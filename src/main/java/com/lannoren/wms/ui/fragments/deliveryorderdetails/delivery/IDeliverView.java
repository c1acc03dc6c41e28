/*
 * Screen contract for the delivery presenter: dialogs, messages, loading state, delivery chain
 * start and closing.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.delivery;

import android.support.annotation.StringRes;

import com.lannoren.wms.data.models.User;
import com.lannoren.wms.ui.delivery.DeliveryChain;
import com.lannoren.wms.ui.deliveryactions.IDeliveryActionsState;

public interface IDeliverView {

    void showAssignDialog(User user);

    void showConfirmPhotoDialog();

    void showDeliverActions(IDeliveryActionsState state);

    /**
     * Receives the step that checkIfOrderComplete held back; calling it carries on with that
     * action.
     */
    void showIncompleteDialog(DeliverPresenter.Action action);

    void showInfo(@StringRes int stringRes);

    void showError(Throwable e);

    void showError(Throwable e, Object object);

    void showLoading(boolean showLoading);

    /**
     * Receives a provider, not a built chain, so the chain is built when the view supplies its
     * navigator.
     */
    void startDeliveryChain(DeliveryChain.Provider chain);

    void close();

    void onOrderSaved();
}
