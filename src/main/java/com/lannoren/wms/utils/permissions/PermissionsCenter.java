/*
 * Checks and requests Android runtime permissions grouped by feature: location, camera with
 * storage, external storage, calendar and phone call. The is...Granted methods only query state
 * through PermissionUtils. The handle... methods share one chain, which does nothing when
 * everything is granted. Otherwise it shows an explanation dialog whose OK button sends the
 * request, sends the request directly, or shows a tip to grant the permissions manually. Each
 * request carries its group's code, and the caller reads the outcome in its own permission-result
 * callback, where isPermissionGrantedInResult can help.
 */
package com.lannoren.wms.utils.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.lannoren.wms.R;
import com.lannoren.wms.utils.Logger;

public class PermissionsCenter {
    /**
     * Distinct request codes let a permission result be matched to the group that was requested.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 10;
    public static final int REQUEST_CALENDAR_PERMISSION = 1001;
    public static final int REQUEST_EXT_STORAGE_PERMISSION = 1002;
    public static final int REQUEST_CAMERA_PERMISSION = 1003;
    public static final int REQUEST_PHONE_CALL_PERMISSION = 1004;
    
    public static boolean isLocationPermissionsGranted(@NonNull Context context) {
        return isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }
    
    /**
     * True only if the camera permission and both external-storage permissions are granted.
     */
    public static boolean isCameraPermissionsGranted(@NonNull Context context) {
        return isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean isCalendarPermissionsGranted(@NonNull Activity activity) {
        return isPermissionGranted(activity, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR);
    }

    public static boolean isCallPhonePermissionsGranted(@NonNull Activity activity) {
        return isPermissionGranted(activity, Manifest.permission.CALL_PHONE);
    }

    public static boolean isPermissionGranted(@NonNull Context context, @NonNull String ...permissions) {
        boolean granted = PermissionUtils.checkPermissions(context, permissions);
        Logger.d("PERMISSIONS", "Granted permission (".concat(String.valueOf(granted)).concat("): ").concat(granted ? "yes" : "no"));
        return granted;
    }

    /**
     * Only the first entry is checked; an empty array, as delivered when a request is interrupted,
     * gives false.
     */
    public static boolean isPermissionGrantedInResult(@NonNull int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public static void handleCameraAccessPermission(@NonNull Activity activity) {
        handlePermissionChain(activity, REQUEST_CAMERA_PERMISSION, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, activity.getString(R.string.permission_externalStorage_message));
    }

    public static void handleExtStorageAccessPermission(@NonNull Activity activity) {
        handlePermissionChain(activity, REQUEST_EXT_STORAGE_PERMISSION, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 
                activity.getString(R.string.permission_externalStorage_message));
    }

    public static void handleLocationAccessPermission(@NonNull Activity activity) {
        handlePermissionChain(activity, REQUEST_LOCATION_PERMISSION, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, activity.getString(R.string.permission_location_message));
    }

    public static void handleCalendarAccessPermission(@NonNull Activity activity) {
        handlePermissionChain(activity, REQUEST_CALENDAR_PERMISSION, new String[] { Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR }, activity.getString(R.string.permission_calendar_message));
    }

    public static void handlePhoneCallAccessPermission(@NonNull Activity activity) {
        handlePermissionChain(activity, REQUEST_PHONE_CALL_PERMISSION,
                new String[]{Manifest.permission.CALL_PHONE}, activity.getString(R.string.permission_phoneCall_message));
    }

    /**
     * Nothing happens when every permission is already granted. Otherwise, if some permission
     * reports no rationale and the first one reports none either, the explanation dialog is shown.
     * If only a later permission lacks a rationale, the request is sent directly. If all of them
     * report a rationale, only the manual-grant tip appears and no request is made. For example,
     * before any prompt every permission lacks a rationale, so the dialog appears; after one plain
     * denial all report a rationale, so the tip appears.
     */
    private static void handlePermissionChain(@NonNull Activity activity, int reqCode, String[] permissions, String message){
        if (!PermissionUtils.checkPermissions(activity, permissions)) {
            if (PermissionUtils.neverAskWasChecked(activity, permissions)) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                    showExplanationDialog(activity, reqCode, permissions, message);
                }else{
                    PermissionUtils.requestPermissions(activity, reqCode, permissions);
                }
            }else{
                // The same location tip string is shown for every permission group.
                showPermissionCanceledDialog(activity, activity.getString(R.string.permission_location_manual_permission_tip));
            }
        }
    }

    private static void showPermissionCanceledDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The request is sent only when the user taps OK; closing the dialog any other way requests
     * nothing.
     */
    private static void showExplanationDialog(@NonNull Activity activity, int reqCode, String[] permissions, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> PermissionUtils.requestPermissions(activity, reqCode, permissions))
                .show();
    }
}
