/*
 * Turns the delivery actions chosen on an order details screen into order state changes and saves,
 * using the DeliveryOrderDetails set by setDeliveryOrderDetails and the view set by init. Most
 * actions pass the same asynchronous steps: checkIfOrderComplete may stop at an incomplete dialog,
 * refreshOrder reloads the order to copy its lastModified, the new state and status code are
 * written into the details, and updateOrder saves them before the view closes. Delivery and
 * attempted delivery instead hand the view a DeliveryChain provider. Assigning to another driver
 * uses its own use case, and the user needed for permissions and assignment is fetched anew for
 * each action.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.delivery;

import static com.lannoren.wms.data.models.DeliveryOrder.State.Assigned;
import static com.lannoren.wms.data.models.DeliveryOrder.State.Current;
import static com.lannoren.wms.data.models.DeliveryOrder.State.Distribution;
import static com.lannoren.wms.data.models.DeliveryOrder.State.Unassigned;
import static com.lannoren.wms.data.models.DeliveryOrderUpdate.StatusType.STATUS_ATTEMPTED_DELIVERY_INV;
import static com.lannoren.wms.data.models.DeliveryOrderUpdate.StatusType.STATUS_BAGGAGE_ASSIGNED_TO_DRIVER;
import static com.lannoren.wms.data.models.DeliveryOrderUpdate.StatusType.STATUS_BAGGAGE_AT_DISTRIBUTION_CENTER;
import static com.lannoren.wms.data.models.DeliveryOrderUpdate.StatusType.STATUS_BAGGAGE_OUT_FOR_DELIVERY;
import static com.lannoren.wms.data.models.DeliveryOrderUpdate.StatusType.STATUS_BAG_PICKED_UP_FROM_BSO;
import static com.lannoren.wms.data.models.DeliveryOrderUpdate.StatusType.STATUS_UNABLE_TO_DELIVER_BAG;
import static com.lannoren.wms.data.models.DeliveryOrderUpdate.StatusType.STATUS_UNABLE_TO_REACH_PASSENGER;
import static com.lannoren.wms.data.models.DeliveryOrderUpdate.StatusType.STATUS_UNASSIGN_DRIVER;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.AssignOrderUpdate;
import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderUpdate.StatusType;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.PhotoUpdate;
import com.lannoren.wms.data.models.User;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.data.permissions.UserPermissions;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.AssignOrdersUseCase;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetUserUseCase;
import com.lannoren.wms.domain.interactor.UpdateDeliveryOrderUseCase;
import com.lannoren.wms.domain.model.DeliveryTimeCalculator;
import com.lannoren.wms.mvp.MvpBasePresenter;
import com.lannoren.wms.ui.delivery.DeliveryChain;
import com.lannoren.wms.ui.deliveryactions.DeliveryActionsStateDetails;
import com.lannoren.wms.ui.deliveryactions.IDeliveryActionCallback;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.IDataChangedCallback;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.ILoadDeliveryOrderDetailsCallback;

import java.util.ArrayList;
import java.util.List;

public class DeliverPresenter extends MvpBasePresenter implements IDeliveryActionCallback {

    private final ILoggerService logger;
    private final UpdateDeliveryOrderUseCase updateDeliveryOrderUseCase;
    private final AssignOrdersUseCase assignOrdersUseCase;
    private final GetUserUseCase getUserUseCase;
    private final DeliveryTimeCalculator.Factory calculatorFactory;
    private DeliveryOrderDetails deliveryOrderDetails;
    private IDataChangedCallback dataChangedCallback;
    private ILoadDeliveryOrderDetailsCallback loadDeliveryOrderDetailsCallback;
    private IDeliverView view;

    @Inject
    DeliverPresenter(ILoggerService logger,
                                  UpdateDeliveryOrderUseCase updateDeliveryOrderUseCase,
                                  AssignOrdersUseCase assignOrdersUseCase,
                                  GetUserUseCase getUserUseCase,
                                  DeliveryTimeCalculator.Factory calculatorFactory) {
        this.logger = logger;
        this.calculatorFactory = calculatorFactory;
        // Each use case is passed through registerSubscription and the value it returns is what
        // the final field keeps.
        this.updateDeliveryOrderUseCase = registerSubscription(updateDeliveryOrderUseCase);
        this.assignOrdersUseCase = registerSubscription(assignOrdersUseCase);
        this.getUserUseCase = registerSubscription(getUserUseCase);
    }

    public void init(IDeliverView view, IDataChangedCallback dataChangedCallback,
                     ILoadDeliveryOrderDetailsCallback orderDetailsCallback) {
        this.view = view;
        this.dataChangedCallback = dataChangedCallback;
        this.loadDeliveryOrderDetailsCallback = orderDetailsCallback;
    }

    public void setDeliveryOrderDetails(DeliveryOrderDetails deliveryOrderDetails) {
        this.deliveryOrderDetails = deliveryOrderDetails;
    }

    /**
     * The user is fetched first because the actions offered depend on permissions derived from
     * that user together with the order.
     */
    public void doDeliver() {
        getUser(user -> {
            final UserPermissions permissions = new UserPermissions(user);
            final DeliveryActionsStateDetails state = new DeliveryActionsStateDetails(deliveryOrderDetails, permissions);
            view.showDeliverActions(state);
        });
    }

    @Override
    public void onMarkAsPickedUp() {
        changeOrderState(Distribution, STATUS_BAG_PICKED_UP_FROM_BSO);
    }

    @Override
    public void onAssign() {
        // A non-dispatcher assigns the order to themselves at once; a dispatcher gets the driver
        // picker, which first saves any pending changes.
        checkIfOrderComplete(() ->
                getUser(user -> {
                    if (!user.isDispatcher()) {
                        assignSelf();
                    } else {
                        showAssign();
                    }
                }));
    }

    @Override
    public void onMarkAsAtDistributionCenter() {
        // Both this and onUnassign move the order to Unassigned and differ only in the status code
        // sent.
        changeOrderState(Unassigned, STATUS_BAGGAGE_AT_DISTRIBUTION_CENTER);
    }

    @Override
    public void onUnassign() {
        changeOrderState(Unassigned, STATUS_UNASSIGN_DRIVER);
    }

    @Override
    public void onMarkAsOutForDelivery() {
        changeOrderState(Current, STATUS_BAGGAGE_OUT_FOR_DELIVERY);
    }

    @Override
    public void onMarkAsDelivered() {
        // Only opens the photo dialog; the delivery itself continues in confirmationPhotoAdded.
        checkIfOrderComplete(() -> view.showConfirmPhotoDialog());
    }

    public void confirmationPhotoAdded() {
        // The view calls this provider with its navigator, and the builder is then created from
        // the current details. For example, an order past its delivery time with no signature
        // waiver needs a duration code, a signature and a note. The confirmation photo is read
        // from the details, so it must be set there before this runs.
        startDeliveryChain(navigator -> {
            DeliveryTimeCalculator calculator = calculatorFactory.create(deliveryOrderDetails.getDeliveryOrder());
            return new DeliveryChain.Builder(deliveryOrderDetails.getDeliveryOrderUpdate(), navigator)
                    .setPhotoConfirmation(new PhotoUpdate(
                            deliveryOrderDetails.getConfirmationPhoto().getState(),
                            deliveryOrderDetails.getConfirmationPhoto().getBase64()))
                    .setDurationCodeRequired(calculator.isExceedingDeliveryTime())
                    .setSignatureRequired(!deliveryOrderDetails.getDeliveryOrder().getSignatureWaived())
                    .setNoteRequired(true)
                    .build();
        });
    }

    @Override
    public void onMarkAsUnableToDeliver() {
        // Both this and onUnableToReach return the order to Assigned, with different status codes.
        changeOrderState(Assigned, STATUS_UNABLE_TO_DELIVER_BAG);
    }

    @Override
    public void onUnableToReach() {
        changeOrderState(Assigned, STATUS_UNABLE_TO_REACH_PASSENGER);
    }

    @Override
    public void onAttemptedDelivery() {
        // An attempted delivery needs no photo, signature or note and always sends the attempted
        // delivery status; only the duration code still depends on the delivery time.
        DeliveryChain.Provider p = (navigator) -> {
            DeliveryTimeCalculator calculator = calculatorFactory.create(deliveryOrderDetails.getDeliveryOrder());
            return new DeliveryChain.Builder(deliveryOrderDetails.getDeliveryOrderUpdate(), navigator)
                    .setDurationCodeRequired(calculator.isExceedingDeliveryTime())
                    .setSignatureRequired(false)
                    .setNoteRequired(false)
                    .setStatus(STATUS_ATTEMPTED_DELIVERY_INV)
                    .build();
        };
        checkIfOrderComplete(() -> startDeliveryChain(p));
    }

    public void onDriverSelected(Driver driver) {
        getUser(user -> {
            // Choosing yourself goes through assignSelf, a state change saved as an order update,
            // instead of the assign orders call used for other drivers.
            if (driver.getId().equals(user.getId())) {
                assignSelf();
            } else {
                assignToDriver(driver);
            }
        });
    }

    public void save() {
        // The dirty flags are cleared only after the update reports success, so a failed save
        // keeps them set.
        refreshOrder(() -> updateOrder(() -> {
            dataChangedCallback.setOrderDataChanged(false);
            dataChangedCallback.setItemsDataChanged(false);
        }));
    }

    private void updateOrder(Action afterUpdate) {
        // A call made while an update is still running is dropped, and its afterUpdate never runs.
        if (updateDeliveryOrderUseCase.isExecuting()) {
            return;
        }
        view.showLoading(true);
        // The subscriber's own onNext runs first (refresh details, mark saved, show toast) and the
        // caller's step runs only after it; the loading indicator is hidden in onCompleted or
        // onError.
        updateDeliveryOrderUseCase.execute(new UpdateDeliveryOrderSubscriber() {
            @Override
            public void onNext(Void v) {
                super.onNext(v);
                afterUpdate.call();
            }
        }, deliveryOrderDetails.getDeliveryOrderUpdate());
    }

    private void updateOrderAndClose() {
        // The view closes only after a successful save, since the close runs from onNext.
        updateOrder(view::close);
    }

    private void refreshOrder(Action action) {
        // Only lastModified is copied from the reloaded order, so local edits are kept while the
        // save carries the server's latest modification stamp.
        loadDeliveryOrderDetailsCallback.loadDeliveryOrderDetails(order -> {
            deliveryOrderDetails.getDeliveryOrder().setLastModified(order.getLastModified());
            action.call();
        });
    }

    private void changeOrderState(DeliveryOrder.State state, StatusType status) {
        // Order of steps: completeness check, refresh, set state and status, save, close. For
        // example, onUnassign stores Unassigned with STATUS_UNASSIGN_DRIVER.
        checkIfOrderComplete(() ->
                refreshOrder(() -> {
                    deliveryOrderDetails.setState(state);
                    deliveryOrderDetails.setStatusType(status);
                    updateOrderAndClose();
                }));
    }

    private void startDeliveryChain(DeliveryChain.Provider provider) {
        view.startDeliveryChain(provider);
    }

    private void assignToDriver(Driver driver) {
        // Same guard as updateOrder: a second assignment while one is running is ignored.
        if (assignOrdersUseCase.isExecuting()) {
            return;
        }
        view.showLoading(true);

        // Sends one entry with the order's id and the lastModified currently held, without a
        // refresh first.
        List<AssignOrderUpdate> updateList = new ArrayList<>();
        updateList.add(new AssignOrderUpdate(deliveryOrderDetails.getDeliveryOrder().getWmsBdoId(),
                deliveryOrderDetails.getDeliveryOrder().getLastModified()));

        AssignOrdersUpdate assignOrdersUpdate = new AssignOrdersUpdate(updateList, driver.getId());

        assignOrdersUseCase.execute(new AssignOrdersSubscriber(assignOrdersUpdate), assignOrdersUpdate);
    }

    private void assignSelf() {
        // Unlike assignToDriver, self-assignment goes through the order update with state Assigned
        // and the assigned-to-driver status.
        refreshOrder(() -> {
            deliveryOrderDetails.setState(Assigned);
            deliveryOrderDetails.setStatusType(STATUS_BAGGAGE_ASSIGNED_TO_DRIVER);
            updateOrderAndClose();
        });
    }

    private void showAssign() {
        getUser(user -> {
            // Unsaved changes are saved before the dialog opens. Afterwards both flags are
            // cleared.
            if (!dataChangedCallback.isOrderDataChanged() && !dataChangedCallback.isItemsDataChanged()) {
                view.showAssignDialog(user);
            } else {
                // The dialog opens only after the save succeeds, so a failed save shows the error
                // and no dialog.
                refreshOrder(() -> {
                    updateOrder(() -> {
                        dataChangedCallback.setOrderDataChanged(false);
                        dataChangedCallback.setItemsDataChanged(false);

                        view.showAssignDialog(user);
                    });
                });
            }
        });
    }

    /**
     * One deferred step; chaining these lets each asynchronous stage run the next only when it
     * succeeds.
     */
    public interface Action {
        void call();
    }

    private void checkIfOrderComplete(Action action) {
        // If any baggage item still lacks a barcode, the action goes to the incomplete dialog, and
        // it runs only if the view calls it from there.
        if (!deliveryOrderDetails.isContainBaggageWithoutBarcode()) {
            action.call();
        } else {
            view.showIncompleteDialog(action);
        }
    }

    private void getUser(UserConsumer consumer) {
        // Each call runs the use case again, and the consumer runs only on onNext; on error the
        // user is only logged, so the waiting action never runs.
        getUserUseCase.execute(new GetUserSubscriber(consumer));
    }

    private interface UserConsumer {
        void consume(User user);
    }

    private class UpdateDeliveryOrderSubscriber extends DefaultSubscriber<Void> {
        /**
         * This does not hide the loading indicator; onCompleted does that after success.
         */
        @Override
        public void onNext(Void v) {
            deliveryOrderDetails.update();
            view.onOrderSaved();
            view.showInfo(R.string.deliveryDetails_toast_updated);
        }

        @Override
        public void onError(Throwable e) {
            view.showLoading(false);
            logger.error(e, "Update order failed");
            view.showError(e, deliveryOrderDetails.getDeliveryOrderUpdate());
        }

        @Override
        public void onCompleted() {
            view.showLoading(false);
        }
    }

    private class AssignOrdersSubscriber extends DefaultSubscriber<Void> {

        private final AssignOrdersUpdate assignOrdersUpdate;

        /**
         * Keeps the update so a failure can be shown together with the request that failed.
         */
        public AssignOrdersSubscriber(AssignOrdersUpdate assignOrdersUpdate) {
            this.assignOrdersUpdate = assignOrdersUpdate;
        }

        @Override
        public void onCompleted() {
            view.showLoading(false);
            view.showInfo(R.string.deliveryDetails_toast_assignOnDriver);
            view.close();
        }

        @Override
        public void onError(Throwable e) {
            view.showLoading(false);
            logger.error(e, "Orders assign error");
            view.showError(e, assignOrdersUpdate);
        }
    }

    private class GetUserSubscriber extends DefaultSubscriber<User> {

        private final UserConsumer consumer;

        GetUserSubscriber(UserConsumer consumer) {
            this.consumer = consumer;
        }

        @Override
        public void onNext(User user) {
            super.onNext(user);
            consumer.consume(user);
        }

        @Override
        public void onError(Throwable e) {
            // The error is only logged here; nothing is passed to the consumer.
            super.onError(e);
            logger.error(e, "Get User failed");
        }
    }
}
