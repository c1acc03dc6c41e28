/*
 * Starts the camera with a result callback. Activity results are handed back through
 * onActivityResult. Starting fails with exceptions when no camera or no output file is available.
 */
package com.lannoren.wms.ui;

import android.content.Intent;

import com.lannoren.wms.data.exceptions.CameraNotAvailableException;
import com.lannoren.wms.data.exceptions.FileCreationException;
import com.lannoren.wms.utils.photo.CameraCallback;

public interface ICameraManager {

    void startCamera(CameraCallback callback) throws CameraNotAvailableException, FileCreationException;

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
