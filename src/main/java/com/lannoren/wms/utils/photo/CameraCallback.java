/*
 * Receives the file path of a photo once the camera app reports success.
 */
package com.lannoren.wms.utils.photo;

public interface CameraCallback {
    void onCameraResult(String path);
}
