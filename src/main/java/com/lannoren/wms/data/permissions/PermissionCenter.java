/*
 * Turns the app's permission needs into runtime permission requests bound to the injected
 * Activity. Each method reads localized subject and explanation strings from resources, pairs the
 * system permission names with those subjects in a PermissionRequest, and returns its request
 * Observable. That Observable emits a single null once every permission is granted, and otherwise
 * errors.
 */
package com.lannoren.wms.data.permissions;

import android.Manifest;
import android.app.Activity;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.domain.IPermissionsService;

import rx.Observable;

public class PermissionCenter implements IPermissionsService {

    private final Activity activity;

    @Inject
    public PermissionCenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<Void> requestCameraPermission() {
        final String externalStorageSubject = activity.getString(R.string.permission_subject_externalStorage);
        final String cameraSubject = activity.getString(R.string.permission_subject_camera);

        // The format takes two arguments, storage subject first, then camera subject. The same
        // strings label the items, so the manual-settings message names the matching feature.
        final String explanation = activity.getString(R.string.permission_reason_camera, externalStorageSubject, cameraSubject);

        // EXPLANATION_ALWAYS shows the explanation before asking whenever either permission is
        // still missing.
        return new PermissionRequest(explanation, PermissionRequest.ExplanationMode.EXPLANATION_ALWAYS,
                new PermissionRequest.Item(Manifest.permission.WRITE_EXTERNAL_STORAGE, externalStorageSubject),
                new PermissionRequest.Item(Manifest.permission.CAMERA, cameraSubject)).request(activity);
    }

    @Override
    public Observable<Void> requestLocationPermission() {
        final String appSubject = activity.getString(R.string.permission_subject_location);
        final String explanation = activity.getString(R.string.permission_reason_genericFormat, appSubject);

        // Both location permissions share one subject, so a refusal of either shows the same name
        // in the settings dialog.
        return new PermissionRequest(explanation, PermissionRequest.ExplanationMode.EXPLANATION_ALWAYS,
                new PermissionRequest.Item(Manifest.permission.ACCESS_FINE_LOCATION, appSubject),
                new PermissionRequest.Item(Manifest.permission.ACCESS_COARSE_LOCATION, appSubject)).request(activity);
    }

    @Override
    public Observable<Void> requestCallPhonePermission() {
        final String appSubject = activity.getString(R.string.permission_subject_phoneCall);
        final String explanation = activity.getString(R.string.permission_reason_genericFormat, appSubject);

        // EXPLANATION_WHEN_REQUIRED skips the up-front dialog. The explanation appears only if the
        // system reports, after a denial, that a rationale should be shown.
        return new PermissionRequest(explanation, PermissionRequest.ExplanationMode.EXPLANATION_WHEN_REQUIRED,
                new PermissionRequest.Item(Manifest.permission.CALL_PHONE, appSubject)).request(activity);
    }
}
