/*
 * Takes order, item and confirmation photos and attaches the converted results to the shared
 * delivery order details. Each request first runs a predicate, and if it returns false the view
 * shows an override warning, so only the user's acceptance continues. Next, external storage must
 * be mounted and camera permission is requested, and on completion the camera opens with a
 * callback that receives the photo string. The string goes to the Base64 converter, whose
 * subscriber stamps a state on the resulting PhotoDetails and adds it to the order or the baggage
 * item. init and setDeliveryOrderDetails must come first.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.photos;

import android.os.Environment;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.details.BaggageItemDetails;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.data.models.details.PhotoDetails;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.Base64PhotoConverterUseCase;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.RequestCameraPermissionUseCase;
import com.lannoren.wms.mvp.MvpBasePresenter;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.IDataChangedCallback;
import com.lannoren.wms.utils.photo.CameraCallback;

import java.io.File;

public class PhotosPresenter extends MvpBasePresenter {
    private final Base64PhotoConverterUseCase photoConverterUseCase;

    private final RequestCameraPermissionUseCase requestCameraPermissionUseCase;
    private DeliveryOrderDetails deliveryOrderDetails;
    private IPhotosView view;
    private final ILoggerService logger;
    private IDataChangedCallback dataChangedCallback;

    @Inject
    PhotosPresenter(final Base64PhotoConverterUseCase photoConverterUseCase,
                    final RequestCameraPermissionUseCase requestCameraPermissionUseCase,
                    ILoggerService logger) {
        // Only the converter goes through registerSubscription. The permission use case is
        // unsubscribed by hand in onStop.
        this.photoConverterUseCase = registerSubscription(photoConverterUseCase);
        this.requestCameraPermissionUseCase = requestCameraPermissionUseCase;
        this.logger = logger;
    }

    public void init(final IPhotosView view,
                     final IDataChangedCallback dataChangedCallback) {
        this.view = view;
        this.dataChangedCallback = dataChangedCallback;
    }

    public void setDeliveryOrderDetails(final DeliveryOrderDetails deliveryOrderDetails) {
        this.deliveryOrderDetails = deliveryOrderDetails;
    }

    public void takeOrderPhoto() {
        // The camera opens directly only when no order photo was taken in the current state.
        // Otherwise the user must accept the override warning first.
        takePhotoWithCheck(this::addOrderPhoto, this::canAddOrderPhoto);
    }

    public void takeItemPhoto(final BaggageItemDetails baggageItemDetails) {
        // The lambda binds the camera's photo string to this baggage item, so the subscriber adds
        // the result to the right item.
        takePhotoWithCheck(onCameraCallback -> addBaggageOrderPhoto(baggageItemDetails, onCameraCallback),
            // Show warning when we would like to replace item photo
            () -> !baggageItemDetails.hasPhotos());
    }

    public void takeConfirmationPhoto() {
        // Confirmation photos skip the override check because the predicate always passes.
        takePhotoWithCheck(this::addConfirmationPhoto, () -> true);
    }

    public void deleteLocalPhotos() {
        // With no details set this is a no-op instead of a NullPointerException.
        if (deliveryOrderDetails != null) {
            for (PhotoDetails photo : deliveryOrderDetails.getAllPhotos()) {
                deleteLocalPhoto(photo);
            }
        }
    }

    public void onStop() {
        // Unsubscribing the pending permission request keeps a late result from reaching
        // TakePhotoSubscriber after the screen stops.
        requestCameraPermissionUseCase.unsubscribe();
    }

    //region Private methods

    private interface ITakePhotoPredicate {
        boolean canTakePhoto();
    }

    private void setDataChanged(final boolean dataChanged) {
        dataChangedCallback.setOrderDataChanged(dataChanged);
    }

    private void takePhotoWithCheck(final CameraCallback camera,
                                    final ITakePhotoPredicate predicate) {
        // When the warning is accepted, takePhoto runs directly and the predicate is not checked
        // again.
        if (predicate.canTakePhoto()) {
            takePhoto(camera);
        } else
            view.showOverrideWarning(() -> takePhoto(camera));
    }

    private void takePhoto(final CameraCallback camera) {
        // Storage is checked before permission, so no permission prompt appears when storage is
        // unavailable.
        if (isSDCardPresent()) {
            requestCameraPermissionUseCase.execute(new TakePhotoSubscriber(camera));
        } else {
            view.showStorageError();
        }
    }

    private void addOrderPhoto(final String photo) {
        // A photo that arrives while a conversion is running is dropped: no loading indicator and
        // no change flag.
        if (!photoConverterUseCase.isExecuting()) {
            view.showLoading(true);
            photoConverterUseCase.execute(new AddOrderPhotoSubscriber(), new Base64PhotoConverterUseCase.Params(photo, PhotoDetails.Type.ORDER));
            // The order is marked changed as soon as conversion starts, and the mark stays even if
            // conversion later fails.
            setDataChanged(true);
        }
    }

    private void addConfirmationPhoto(final String photo) {
        if (!photoConverterUseCase.isExecuting()) {
            view.showLoading(true);
            // The conversion uses the ORDER type. What makes this a confirmation photo is
            // AddConfirmationPhotoSubscriber, which stores the result as one and tags it
            // Delivered.
            photoConverterUseCase.execute(new AddConfirmationPhotoSubscriber(), new Base64PhotoConverterUseCase.Params(photo, PhotoDetails.Type.ORDER));
            setDataChanged(true);
        }
    }

    private void addBaggageOrderPhoto(final BaggageItemDetails baggageItemDetails,
                                      final String photo) {
        if (!photoConverterUseCase.isExecuting()) {
            view.showLoading(true);
            photoConverterUseCase.execute(new AddItemPhotoSubscriber(baggageItemDetails), new Base64PhotoConverterUseCase.Params(photo, PhotoDetails.Type.ITEM));
            setDataChanged(true);
        }
    }

    private boolean isSDCardPresent() {
        // Only MEDIA_MOUNTED passes. Read-only, removed or unmounted storage leads to
        // showStorageError.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private boolean canAddOrderPhoto() {
        // Example: if one of two order photos was taken in the current state, the result is false
        // and the warning is shown. With no such photo, or no photos at all, it is true.
        for (PhotoDetails photoDetails : deliveryOrderDetails.getOrderPhotos()) {
            if (photoDetails.isTakenInCurrentState()) {
                return false;
            }
        }
        return true;
    }

    private void deleteLocalPhoto(final PhotoDetails photo) {
        // Strip the "file:" scheme from the photo url
        File localPhoto = new File(photo.getPhotoUrl().substring(5));
        // A missing file is skipped silently. Only a failed delete of a file that exists is
        // logged.
        if (localPhoto.exists()) {
            if (!localPhoto.delete()) {
                logger.warn("Unable to delete local photo: " + photo.getPhotoUrl());
            }
        }
    }

    //endregion

    //region Subscribers

    private class AddItemPhotoSubscriber extends DefaultSubscriber<PhotoDetails> {
        private final BaggageItemDetails baggageItemDetails;

        AddItemPhotoSubscriber(final BaggageItemDetails baggageItemDetails) {
            this.baggageItemDetails = baggageItemDetails;
        }

        @Override
        public void onNext(PhotoDetails photoDetails) {
            // The item photo gets the order's state at the moment conversion delivers, not when
            // the photo was taken.
            photoDetails.setState(deliveryOrderDetails.getState());
            baggageItemDetails.addPhoto(photoDetails);
            view.onItemPhotoAdded();
        }

        @Override
        public void onError(Throwable e) {
            // Loading is hidden both here and in onCompleted, because either callback can end the
            // conversion.
            view.showLoading(false);
            logger.error(e, "add photo failed");
            view.showError(e);
        }

        @Override
        public void onCompleted() {
            view.showLoading(false);
        }
    }

    private class AddConfirmationPhotoSubscriber extends DefaultSubscriber<PhotoDetails> {
        @Override
        public void onNext(PhotoDetails photoDetails) {
            // Confirmation photos are tagged Delivered whatever state the order is in.
            photoDetails.setState(DeliveryOrder.State.Delivered);
            deliveryOrderDetails.addConfirmationPhoto(photoDetails);
            view.onConfirmationPhotoAdded();
        }

        @Override
        public void onError(Throwable e) {
            view.showLoading(false);
            logger.error(e, "add photo failed");
            view.showError(e);
        }

        @Override
        public void onCompleted() {
            view.showLoading(false);
        }
    }

    private class AddOrderPhotoSubscriber extends DefaultSubscriber<PhotoDetails> {
        @Override
        public void onNext(PhotoDetails photoDetails) {
            photoDetails.setState(deliveryOrderDetails.getState());
            deliveryOrderDetails.addPhoto(photoDetails);
            view.onOrderPhotoAdded();
        }

        @Override
        public void onError(Throwable e) {
            view.showLoading(false);
            logger.error(e, "add photo failed");
            view.showError(e);
        }

        @Override
        public void onCompleted() {
            view.showLoading(false);
        }
    }

    /**
     * Only completion matters here, so the raw type is used and any emitted value is ignored.
     */
    private class TakePhotoSubscriber extends DefaultSubscriber {
        private final CameraCallback cameraCallback;

        TakePhotoSubscriber(CameraCallback cameraCallback) {
            this.cameraCallback = cameraCallback;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // The camera opens only after the permission request completes. On error it stays
            // closed and the failure is only logged.
            view.showCamera(cameraCallback);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            logger.error("Error requesting camera permission");
        }
    }

    //endregion
}
