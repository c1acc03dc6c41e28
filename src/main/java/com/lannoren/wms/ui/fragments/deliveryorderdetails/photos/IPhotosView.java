/*
 * Screen contract for the photos presenter: opening the camera, loading and error feedback, a
 * notice for each photo kind added, and an override warning whose listener continues the photo
 * flow once accepted.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.photos;

import com.lannoren.wms.utils.photo.CameraCallback;

public interface IPhotosView {
    void onItemPhotoAdded();

    void onOrderPhotoAdded();

    void onConfirmationPhotoAdded();

    void onOrderSaved();

    void showCamera(CameraCallback onCameraCallback);

    void showStorageError();

    void showError(Throwable throwable);

    void showLoading(boolean show);

    interface PhotoOverrideListener {
        void onPhotoOverrideAccepted();
    }

    void showOverrideWarning(final PhotoOverrideListener photoOverrideListener);
}
