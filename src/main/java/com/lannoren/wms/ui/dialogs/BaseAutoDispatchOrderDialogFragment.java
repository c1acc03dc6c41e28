/*
 * Shows an order offer as a non-cancelable dialog with a countdown bar and a list of order
 * details. onCreate builds the timer, and onCreateDialog inflates and binds the layout, fills the
 * list and starts the timer once the dialog is shown. A distance use case feeds each new distance
 * back into the list. The assign path is left to the subclass through showConfirmationDialog, and
 * updateOrder is the protected step that sends the assignment. The update and cancel requests each
 * show the shared loader while they run and close the dialog when they end, and every path reads
 * the same orderDetails.
 */
package com.lannoren.wms.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.exceptions.AssignAnotherDriverConflictException;
import com.lannoren.wms.data.exceptions.UpdateConflictException;
import com.lannoren.wms.data.models.CancelAssignOrderUpdate;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.CancelAssignOrderUseCase;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetOrderDistanceUseCase;
import com.lannoren.wms.domain.interactor.UpdateDeliveryOrderUseCase;
import com.lannoren.wms.domain.model.DeliveryOrderInfoItem;
import com.lannoren.wms.ui.adapters.ReadyForPickupDialogAdapter;
import com.lannoren.wms.utils.InjectorHelper;
import com.lannoren.wms.utils.OrderDialogUtils;

import java.util.ArrayList;

public abstract class BaseAutoDispatchOrderDialogFragment extends BaseDialogFragment {

    @BindView(R.id.timerProgressbar)
    ProgressBar progressBar;

    @BindView(R.id.infoRV)
    RecyclerView rv;

    @BindView(R.id.loader)
    ProgressBar loader;

    @BindView(R.id.title)
    TextView title;

    @Inject
    UpdateDeliveryOrderUseCase updateDeliveryOrderUseCase;

    @Inject
    CancelAssignOrderUseCase cancelAssignOrderUseCase;

    @Inject
    GetOrderDistanceUseCase getLocationUseCase;

    @Inject
    ILoggerService logger;

    private DeliveryOrderDetails orderDetails;
    private CountDownTimer countDownTimer;
    private ReadyForPickupDialogAdapter adapter;
    /**
     * Optional callback; each notification below is skipped when it is null.
     */
    protected AssignSuccessListener assignSuccessListener;
    private View customView;

    /**
     * Sets both the countdown length and the divisor for progress; it must be set before onCreate,
     * since the timer is built there and keeps the duration it was given.
     */
    protected long showDialogTimeInMillis;

    /**
     * Requires orderDetails to be set; otherwise the chained call throws a NullPointerException.
     */
    public String getOrderId(){
        return orderDetails.getDeliveryOrder().getWmsBdoId();
    }

    public void setOrderDetails(DeliveryOrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timer must exist before onCreateDialog, whose show listener starts it.
        initTimer();
    }

    private void initList(){
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReadyForPickupDialogAdapter(getContext());
        // Fills the list with a null distance first, so details appear before any location result
        // arrives; the adapter must already exist at this point.
        updateOrderInfo(null);
        rv.setAdapter(adapter);

        registerDistanceSubscription();
    }

    /**
     * Rebuilds the whole item list from orderDetails each time, so each distance update replaces
     * the earlier rows rather than patching one.
     */
    private void updateOrderInfo(Double distance){
        ArrayList<DeliveryOrderInfoItem> deliveryOrderInfoItems = OrderDialogUtils.getDeliveryOrderInfoItems(getContext(), orderDetails, distance);
        adapter.setItems(deliveryOrderInfoItems);
    }

    public void registerDistanceSubscription(){
        // The isExecuting guard keeps a second subscription from starting while one runs; after
        // onPause unsubscribes, calling this again starts a fresh one.
        if (!getLocationUseCase.isExecuting())
            getLocationUseCase.execute(new LocationChangedSubscriber(), orderDetails);
    }

    private class LocationChangedSubscriber extends DefaultSubscriber<Double>{
        @Override
        public void onNext(Double aDouble) {
            // Each emitted distance redraws the list with that value.
            updateOrderInfo(aDouble);
        }
    }

    // The view is built in onCreateDialog and reused here
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(false);
        return customView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_new_order, null);
        // Binds the annotated fields and click handlers to this view; title, rv, loader and
        // progressBar are null until this runs.
        InjectorHelper.injectViews(view, this);

        title.setText(getString(R.string.readyforpickup_dialog_title));

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(false)
                .create();
        customView = view;
        initList();
        // The countdown starts only once the dialog is actually shown, not when it is built.
        dialog.setOnShowListener(dialogInterface -> countDownTimer.start());
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both subscriptions are dropped while paused, so their callbacks do not update or dismiss
        // a paused dialog.
        cancelAssignOrderUseCase.unsubscribe();
        getLocationUseCase.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view goes away stops onTick from writing to a progress bar that is
        // being torn down.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @OnClick(R.id.assignButton)
    void assignTapped(){
        logger.verbose("Assign Tapped");
        showConfirmationDialog();
    }

    @OnClick(R.id.cancelButton)
    void cancelTapped(){
        logger.verbose("Cancel Tapped");
        cancelNotification();
    }

    private void cancelNotification(){
        // A running cancel request makes further taps do nothing; the dialog is dismissed whether
        // the request completes or fails.
        if (!cancelAssignOrderUseCase.isExecuting()){
            setRefreshing(true);
            cancelAssignOrderUseCase.execute(new DefaultSubscriber(){
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    dismiss();
                    setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismiss();
                    setRefreshing(false);
                }
            }, new CancelAssignOrderUpdate(orderDetails.getDeliveryOrder().getWmsBdoId()));
        }
    }

    private void setRefreshing(boolean refreshing) {
        // Posting through the loader runs the visibility change on the UI thread, whichever thread
        // the subscriber calls from.
        loader.post(() -> loader.setVisibility(refreshing ? View.VISIBLE : View.GONE));
    }

    private void initTimer(){
        countDownTimer = new CountDownTimer(showDialogTimeInMillis, 500) {
            public void onTick(long millisUntilFinished) {
                // Progress is the elapsed share as a percent: with 30000 ms in total and 21000 ms
                // left, (30000 - 21000) / 30000 * 100 gives 30.
                progressBar.setProgress((int) ((showDialogTimeInMillis - millisUntilFinished) * 1.0 / showDialogTimeInMillis * 100));
            }

            public void onFinish() {
                // The last tick can land short of 100, so finishing sets it explicitly.
                progressBar.setProgress(100);
            }
        };
    }

    /**
     * Handles the assignment request: success refreshes the local details, notifies the listener,
     * shows a toast and closes; failure goes through updateError.
     */
    private class UpdateDeliveryOrderSubscriber extends DefaultSubscriber<Void> {
        @Override
        public void onNext(Void aVoid) {
            orderDetails.update();
            if (assignSuccessListener != null)
                assignSuccessListener.assignSuccess();
            Toast.makeText(getContext(), getString(R.string.deliveryOrders_toast_assignOnDriver), Toast.LENGTH_SHORT).show();
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            logger.error(e, "Update order failed");
            // An update conflict is reported to the listener as
            // AssignAnotherDriverConflictException, wrapping the original.
            if(e instanceof UpdateConflictException)
                e = new AssignAnotherDriverConflictException(e);

            updateError(e);
        }

        @Override
        public void onCompleted() {}
    }

    protected void updateOrder(){
        // State and status type are written to the local details before the guard, so they are set
        // even when a request is already running and no new one is sent.
        orderDetails.setState(DeliveryOrder.State.Assigned);
        orderDetails.setStatusType(DeliveryOrderUpdate.StatusType.STATUS_BAGGAGE_ASSIGNED_TO_DRIVER);
        if (!updateDeliveryOrderUseCase.isExecuting()) {
            setRefreshing(true);
            updateDeliveryOrderUseCase.execute(new UpdateDeliveryOrderSubscriber(), orderDetails.getDeliveryOrderUpdate());
        }
    }

    /**
     * Shared failure path: hides the loader, passes the error to the listener if one is set, then
     * closes the dialog.
     */
    private void updateError(Throwable e){
        setRefreshing(false);
        if (assignSuccessListener != null)
            assignSuccessListener.assignError(e);
        dismiss();
    }

    /**
     * Called from assignTapped; the subclass decides what confirming looks like.
     */
    abstract void showConfirmationDialog();


    /**
     * Callbacks for the outcome of an assignment; this class calls assignSuccess and assignError.
     */
    public interface AssignSuccessListener {

        void assignReject();

        void assignSuccess();

        void assignError(Throwable e);
    }
}
