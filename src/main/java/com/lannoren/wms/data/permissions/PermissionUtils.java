/*
 * Static helpers for runtime permissions: checking grants, deciding whether a rationale applies,
 * and opening the app's settings page. The rationale helpers return false below API 23, so the
 * M-only Activity method is never called on older systems.
 */
package com.lannoren.wms.data.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.tbruyelle.rxpermissions.RxPermissions;

public class PermissionUtils {

    public static boolean checkPermissions(Context context, String... permissions) {
        // Before API 23 permissions are granted at install time, so no check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean allGranted = true;
        for (String permission : permissions) {
            // With &=, the loop checks every name instead of stopping at the first refusal. An
            // empty argument list yields true.
            allGranted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return allGranted;
    }

    /**
     * Stops at the first permission that is not granted; empty input returns true.
     */
    static boolean isAllGranted(RxPermissions rxPermissions, String... permissionNames) {
        for (String permission : permissionNames) {
            if (!rxPermissions.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    static void showSettings(Activity activity) {
        // Opens the system details screen for this app's package, where the user can grant
        // permissions the system no longer prompts for.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }

    /**
     * True only on API 23 or later and when some listed permission is both not granted and flagged
     * for a rationale.
     */
    static boolean shouldRequestPermissionRationale(RxPermissions rxPermissions, Activity activity, String... permissionNames) {
        return isMarshmallow() && shouldRequestPermissionRationaleImpl(rxPermissions, activity, permissionNames);
    }

    @TargetApi(Build.VERSION_CODES.M)
    static boolean shouldRequestPermissionRationale(Activity activity, String permissionName) {
        return isMarshmallow() && activity.shouldShowRequestPermissionRationale(permissionName);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean shouldRequestPermissionRationaleImpl(RxPermissions rxPermissions, Activity activity, String... permissionNames) {
        for (String permission : permissionNames) {
            if (!rxPermissions.isGranted(permission) && activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

}
