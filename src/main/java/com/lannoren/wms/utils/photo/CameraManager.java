/*
 * Launches the device camera app to take a photo into a newly created external-storage file and
 * reports that file's path back. startCamera stores the callback and target path in instance
 * fields. The owning activity must then forward its onActivityResult here so the stored callback
 * can be invoked. Only one capture is tracked at a time, and a second start replaces the first
 * callback and path.
 */
package com.lannoren.wms.utils.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.IExternalStorage;
import com.lannoren.wms.data.exceptions.CameraNotAvailableException;
import com.lannoren.wms.data.exceptions.FileCreationException;
import com.lannoren.wms.ui.ICameraManager;
import com.lannoren.wms.utils.Constants;

import java.io.File;
import java.io.IOException;

public class CameraManager implements ICameraManager {
    private final IExternalStorage extStorage;
    private Context context;
    private CameraCallback cameraCallback;
    public static final String FILE = "file:";
    private String photoPath;
    private Activity activity;

    @Inject
    public CameraManager(Activity activity, IExternalStorage extStorage) {
        context = activity;
        this.extStorage = extStorage;
        this.activity = activity;
    }

    @Override
    public void startCamera(CameraCallback callback) throws CameraNotAvailableException, FileCreationException {
        cameraCallback = callback;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Throws when no installed app can handle the capture intent, before any file is created.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) == null)
            throw new CameraNotAvailableException();
        try {
            File file = extStorage.getOutputPictureFile(context.getString(R.string.app_name), Bitmap.CompressFormat.JPEG);
            // The camera app receives a content URI built through FileProvider rather than a raw
            // file path to write the picture into.
            Uri photoURI = FileProvider.getUriForFile(activity.getApplicationContext(), "com.maketraveleasier.wms3.provider", file);
            // This is the file's filesystem path, not the path part of the content URI.
            photoPath = file.getAbsolutePath();
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // The request code must match the case in onActivityResult.
            activity.startActivityForResult(takePictureIntent, Constants.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        } catch (IOException e) {
            // I/O failures while creating the output file surface as FileCreationException, and no
            // activity is started then.
            throw new FileCreationException();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (cameraCallback != null) {
                        cameraCallback.onCameraResult(photoPath);
                    }
                }
                // The callback is cleared whether the capture succeeded or was cancelled, so it
                // fires at most once per start.
                cameraCallback = null;
                break;
        }
    }
}
