/*
 * Static helpers over the support-library runtime-permission calls, used by PermissionsCenter in
 * the same package: a grant check, a no-rationale test and a request.
 */
package com.lannoren.wms.utils.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.lannoren.wms.utils.Logger;

public class PermissionUtils {
    /**
     * Below API 23 permissions are granted at install time, so this returns true; otherwise it
     * ANDs every permission, logging each denied one, and an empty list yields true.
     */
    static boolean checkPermissions(@NonNull Context context, @NonNull String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean granted = true;
        for (String perm : permissions) {
            boolean curGranted = ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
            if (!curGranted) Logger.i(String.format("Permission '%s' denied", perm));
            granted &= curGranted;
        }
        return granted;
    }

    /**
     * Returns true if at least one of the permissions should not show a rationale.
     */
    @TargetApi(23)
    static boolean neverAskWasChecked(@NonNull Activity activity, @NonNull String... permissions) {
        // The platform gives no rationale both before the first request and once further prompts
        // are blocked; any such permission makes this true, and an empty list gives false.
        for (String perm : permissions){
            if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)){
                return true;
            }
        }
        return false;
    }

    @TargetApi(23)
    static void requestPermissions(@NonNull Activity activity, int requestCode, @NonNull String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
