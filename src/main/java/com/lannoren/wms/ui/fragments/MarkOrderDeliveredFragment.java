/*
 * Marks a delivery order as delivered as soon as the screen resumes. When the delivery chain
 * carries a photo confirmation, it then sends that photo in a second update before moving on. The
 * first update is the chain's shared DeliveryOrderUpdate. When it completes,
 * UpdateDeliveryOrderSubscriber either advances the chain with next() or fetches the order's
 * current details, whose lastModified value goes into a fresh photo-only update. Both use cases
 * are unsubscribed on pause, and each start is skipped while the same use case is already running;
 * the loading view stays up across the whole sequence and is hidden only on an error or on the
 * final completion.
 */
package com.lannoren.wms.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase;
import com.lannoren.wms.domain.interactor.UpdateDeliveryOrderUseCase;
import com.lannoren.wms.ui.DefaultErrorDispatcher;
import com.lannoren.wms.ui.delivery.DeliveryChain;
import com.lannoren.wms.ui.fragments.deliverychain.DeliveryChainFragment;
import com.lannoren.wms.ui.views.ProgressView;

public class MarkOrderDeliveredFragment extends DeliveryChainFragment {

    @Inject
    GetDeliveryOrderDetailsUseCase getDeliveryOrderDetailsUseCase;

    @Inject
    UpdateDeliveryOrderUseCase updateDeliveryOrderUseCase;

    @Inject
    DefaultErrorDispatcher defaultErrorDispatcher;

    @Inject
    ILoggerService logger;

    @BindView(R.id.pvLoading)
    ProgressView pvLoading;

    /**
     * Because this method is static, setDeliveryChain is a static call, so the chain is held at
     * class level in the base class rather than in the new instance's arguments.
     */
    public static MarkOrderDeliveredFragment newInstance(DeliveryChain deliveryChain) {
        setDeliveryChain(deliveryChain);
        return new MarkOrderDeliveredFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mark_delivered, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getNavigator().setTitle(getString(R.string.markDelivered_screenTitle));

        // Runs on every resume, not only the first time the screen appears.
        updateOrderStatusToDelivered();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateDeliveryOrderUseCase.unsubscribe();
        getDeliveryOrderDetailsUseCase.unsubscribe();
    }

    private void getDeliveryOrderDetails(String id) {
        if (!getDeliveryOrderDetailsUseCase.isExecuting()) {
            pvLoading.show();
            getDeliveryOrderDetailsUseCase.execute(new GetDeliveryOrderSubscriber(), id);
        }
    }

    private void updateOrderStatusToDelivered() {
        // The chain's update object is changed in place, so the state and status set here are also
        // what the error dispatcher receives if the update fails.
        DeliveryOrderUpdate update = getDeliveryChain().getDeliveryOrderUpdate();
        update.setState(DeliveryOrder.State.Delivered);
        update.setStatusType(getDeliveryChain().getStatus());

        if (!updateDeliveryOrderUseCase.isExecuting()) {
            // True when the chain has no photo confirmation. In that case completion advances the
            // chain directly; when a photo exists the flag is false, and completion fetches the
            // order details before sending the photo.
            boolean isPhotoUpdated = getDeliveryChain().getPhotoConfirmation() == null;
            pvLoading.show();
            updateDeliveryOrderUseCase.execute(new UpdateDeliveryOrderSubscriber(isPhotoUpdated, update.getWmsBdoId()), update);
        }

    }

    /**
     * Builds a second, photo-only update for the same order and copies the freshly fetched
     * lastModified value into it. Its subscriber gets true, so its completion ends the sequence
     * instead of starting another fetch.
     */
    private void updateOrderPhotoConfirmation(DeliveryOrder order) {
        DeliveryOrderUpdate update = new DeliveryOrderUpdate(order.getWmsBdoId());
        if (getDeliveryChain().getPhotoConfirmation() != null) {
            update.addPhotoUpdate(getDeliveryChain().getPhotoConfirmation());
        }
        update.setLastModified(order.getLastModified());

        if (!updateDeliveryOrderUseCase.isExecuting()) {
            pvLoading.show();
            updateDeliveryOrderUseCase.execute(new UpdateDeliveryOrderSubscriber(true, update.getWmsBdoId()), update);
        }
    }



    /**
     * Receives the fetched order and passes it on to the photo update; it hides the loading view
     * only on error, because on success the photo update keeps it running.
     */
    private class GetDeliveryOrderSubscriber extends DefaultSubscriber<DeliveryOrder> {

        @Override
        public void onError(Throwable e) {

            MarkOrderDeliveredFragment.this.pvLoading.hide();
            logger.error(e, "Get delivery order failed");
            defaultErrorDispatcher.dispatch(e, getView());
        }

        @Override
        public void onNext(DeliveryOrder deliveryOrder) {
            updateOrderPhotoConfirmation(deliveryOrder);
        }

    }

    /**
     * One subscriber class serves both updates; the flag chooses what completion does, and the id
     * is used only for the details fetch.
     */
    private class UpdateDeliveryOrderSubscriber extends DefaultSubscriber<Void> {

        private final boolean isPhotoConfirmationUpdated;
        private final String id;

        UpdateDeliveryOrderSubscriber(boolean isPhotoConfirmationUpdated, String id) {
            this.isPhotoConfirmationUpdated = isPhotoConfirmationUpdated;
            this.id = id;
        }

        @Override
        public void onNext(Void toUpdate) {
            // The toast appears only for the update that ends the sequence; a status update that
            // still has a photo pending shows nothing.
            if(isPhotoConfirmationUpdated) {
                Toast.makeText(getActivity(), "Order updated successfully", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(Throwable e) {
            pvLoading.hide();
            logger.error(e, "Update order failed");
            // The chain's pending update is sent along with the error, not the photo-only update
            // built in updateOrderPhotoConfirmation.
            defaultErrorDispatcher.dispatch(e, getView(), getDeliveryChain().getDeliveryOrderUpdate());
        }

        @Override
        public void onCompleted() {

            // Example: with a photo attached, the status update completes with false, so
            // getDeliveryOrderDetails(id) runs; the fetched order leads to a photo update with
            // true, whose completion hides the loader and calls next().
            if(isPhotoConfirmationUpdated) {
                pvLoading.hide();
                MarkOrderDeliveredFragment.this.next();
            } else {
                getDeliveryOrderDetails(id);
            }
        }
    }
}
