/*
 * Drives the edit section of a delivery order details screen by loading the current user
 * asynchronously and then setting which of the view's actions are enabled. In address-edit mode it
 * also opens the address editor at once if the user may change addresses. init and
 * setDeliveryOrderDetails must run before getUserData, showMap or editAddress, because those paths
 * use the view and the details without null checks. An edit the user accepts comes back through
 * updateOrderAddress. That method writes the new address into the shared details, refreshes the
 * view, and passes the change flag to the host callback and the save button.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.edit;

import com.google.inject.Inject;
import com.lannoren.wms.data.exceptions.AddressNotFoundException;
import com.lannoren.wms.data.models.AddressEdit;
import com.lannoren.wms.data.models.ClientAddress;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.User;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetUserUseCase;
import com.lannoren.wms.mvp.MvpBasePresenter;
import com.lannoren.wms.ui.DetailsMode;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.IDataChangedCallback;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage.IBaggageCallback;

public class DeliveryOrderDetailsEditPresenter extends MvpBasePresenter {
    private final GetUserUseCase getUserUseCase;

    private IDataChangedCallback dataChangedCallback;
    private IDeliveryOrderDetailsEditView view;
    private DeliveryOrderDetails deliveryOrderDetails;
    /**
     * Starts as Default. EditAddress makes the next user result open the editor, and the mode
     * returns to Default only after the editor was opened.
     */
    private DetailsMode mode = DetailsMode.Default;
    /**
     * Only setDataChanged writes this flag. The presenter stores it for the host and reads it
     * back, but never derives it itself.
     */
    private boolean isDataChanged;
    private final ILoggerService logger;
    private IBaggageCallback baggageCallback;

    @Inject
    public DeliveryOrderDetailsEditPresenter(final GetUserUseCase getUserUseCase,
                                             ILoggerService logger) {
        // The use case goes through the base presenter's registerSubscription, and the instance
        // that call returns is the one kept and executed.
        this.getUserUseCase = registerSubscription(getUserUseCase);
        this.logger = logger;
    }

    public void init(final IDeliveryOrderDetailsEditView view,
                     final IDataChangedCallback dataChangedCallback,
                     final IBaggageCallback baggageCallback) {
        this.view = view;
        this.dataChangedCallback = dataChangedCallback;
        this.baggageCallback = baggageCallback;
    }

    public void setDetailsMode(DetailsMode mode) {
        this.mode = mode;
    }

    public void setDeliveryOrderDetails(final DeliveryOrderDetails deliveryOrderDetails) {
        this.deliveryOrderDetails = deliveryOrderDetails;
    }

    public void setDataChanged(boolean dataChanged) {
        isDataChanged = dataChanged;
    }

    public boolean isDataChanged() {
        return isDataChanged;
    }

    public void getUserData() {
        // A request already in flight makes this call a no-op. The later call is dropped, not
        // queued, so subscribers never stack up.
        if (!getUserUseCase.isExecuting()) {
            getUserUseCase.execute(new GetUserSubscriber());
        }
    }

    private void onUserReady(User user) {
        // Runs for every user result, including null, so the actions are reset before the
        // edit-mode check.
        setStateCaseLogic(deliveryOrderDetails.getState(), user);
        // A null user skips this block, so mode stays EditAddress and neither the editor nor the
        // refusal is shown.
        if (mode == DetailsMode.EditAddress && user != null) {
            if (user.isAddressChangeAllowed()) {
                editAddress();
                // Resetting the mode stops a later getUserData call from reopening the editor. On
                // refusal the mode is kept, so the next user load shows the refusal again.
                mode = DetailsMode.Default;
            } else {
                view.showAddressEditNotAllowed();
            }
        }
    }

    private void setStateCaseLogic(DeliveryOrder.State state,
                                   User user) {
        // Save starts disabled on each user load. Only updateOrderAddress turns it back on, and
        // only when an edit reports changed data.
        view.setSaveEnabled(false);
        baggageCallback.updateScanAvailability();
        // Detail actions are enabled in every case. The address-edit action also needs a non-null
        // user with address change permission.
        view.setDetailActionsEnabled(true, user != null && user.isAddressChangeAllowed());
    }

    public void showMap() {
        final ClientAddress address = deliveryOrderDetails.getDeliveryOrder().getClientInfo().getAddress();
        // Both coordinates are required. A latitude without a longitude counts as no location and
        // shows AddressNotFoundException.
        if (address.getLatitude() != null && address.getLongitude() != null) {
            view.showOrderOnMap(deliveryOrderDetails.getDeliveryOrder());
        } else {
            view.showError(new AddressNotFoundException());
        }
    }

    public void editAddress() {
        final ClientAddress address = deliveryOrderDetails.getDeliveryOrder().getClientInfo().getAddress();
        // The editor gets updateOrderAddress as its UpdateAddressCallback, so the result returns
        // into this presenter.
        view.showAddressEdit(address, this::updateOrderAddress);
    }

    private void updateOrderAddress(final AddressEdit editAddress,
                                    final boolean dataChanged) {
        ClientAddress address = editAddress.toClientAddress();
        // The edited address replaces the order's address even when dataChanged is false. The flag
        // only drives the host notification and the save button.
        deliveryOrderDetails.setAddress(address);
        view.updateAddress(deliveryOrderDetails.getDeliveryOrder());
        dataChangedCallback.setOrderDataChanged(dataChanged);
        view.setSaveEnabled(dataChanged);
    }

    //region Subscribers

    private class GetUserSubscriber extends DefaultSubscriber<User> {
        @Override
        public void onNext(User user) {
            DeliveryOrderDetailsEditPresenter.this.onUserReady(user);
        }

        @Override
        public void onError(final Throwable e) {
            // onUserReady is not called on failure, so the view's action states stay as they were
            // before the request.
            super.onError(e);
            DeliveryOrderDetailsEditPresenter.this.logger.error(e, "get user failed");
        }
    }

    //endregion

    public interface UpdateAddressCallback {
        /**
         * The parameters match updateOrderAddress, which lets a method reference be passed to the
         * view.
         */
        void onAddressUpdate(final AddressEdit edit,
                             boolean dataChanged);
    }
}
