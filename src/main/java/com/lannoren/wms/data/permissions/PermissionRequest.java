/*
 * Runs one runtime permission request for a group of permissions. The constructor keeps the system
 * names in order and maps each one to its display name. request returns at once if everything is
 * already granted; otherwise it may first show the explanation and then asks for each permission.
 * Any denied permission leads to a dialog and then to an error: PermissionDeniedException, or the
 * dialog's canceled exception if the user cancels.
 */
package com.lannoren.wms.data.permissions;

import android.app.Activity;
import android.content.Context;

import com.lannoren.wms.R;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

class PermissionRequest {

    private final String explanation;

    private final ExplanationMode explanationMode;

    private final String[] permissionNames;

    /**
     * Keyed by system name; if a name is repeated, the last display name given for it wins.
     */
    private final Map<String, String> mapping = new HashMap<>();

    enum  ExplanationMode {
        EXPLANATION_ALWAYS,
        EXPLANATION_WHEN_REQUIRED,
    }

    static class Item {

        String systemName;

        String uiName;

        Item(String systemName, String uiName) {
            this.systemName = systemName;
            this.uiName = uiName;
        }
    }

    PermissionRequest(String explanation, ExplanationMode explanationMode, Item...pairs) {
        this.explanation = explanation;
        this.explanationMode = explanationMode;

        final List<String> permissions = new ArrayList<>();
        for (Item pair : pairs) {
            mapping.put(pair.systemName, pair.uiName);
            permissions.add(pair.systemName);
        }
        // Duplicate items still appear twice in this array.
        permissionNames = permissions.toArray(new String[permissions.size()]);
    }

    Observable<Void> request(final Activity activity) {
        final RxPermissions rxPermissions = new RxPermissions(activity);

        // This chain is only built here and starts on subscription. toList waits for every
        // permission result, so one error fails the whole chain, and the list is reduced to a
        // single null.
        final Observable<Void> requestObservable = rxPermissions.requestEach(permissionNames)
                .flatMap(permission -> processPermission(activity, permission))
                .toList()
                .map(permissions -> null);

        // Checked before any dialog. Example: CAMERA is granted but WRITE_EXTERNAL_STORAGE is not,
        // so the flow continues; with both granted, it returns with no dialog.
        if (PermissionUtils.isAllGranted(rxPermissions, permissionNames)) {
            return Observable.just(null);
        }
        switch (explanationMode) {
            case EXPLANATION_ALWAYS:
                return PermissionDialogs.makeDialogObservable(activity, explanation)
                        .flatMap(aVoid -> requestObservable);
            default:
                return requestObservable;
        }
    }

    private String getManualDescription(Context context, String permission) {
        final String uiName = mapping.get(permission);
        // Falls back to the raw system name when the permission was not supplied as an Item.
        return context.getString(R.string.permission_reason_manualFormat, uiName != null ? uiName : permission);
    }

    private Observable<Permission> processPermission(Activity activity, Permission permission) {
        if (!permission.granted) {
            // A denied permission never succeeds: OK in the dialog leads on to
            // PermissionDeniedException, and cancelling errors with the dialog's canceled
            // exception.
            return showDialog(activity, permission)
                    .flatMap(aVoid -> permissionDenied(permission));
        }
        return Observable.just(permission);
    }

    private Observable<Void> showDialog(Activity activity, Permission permission) {
        // A true rationale means the user refused earlier but the system can still prompt. In
        // EXPLANATION_ALWAYS mode the explanation was already shown before the request, so no
        // second dialog appears here.
        if (PermissionUtils.shouldRequestPermissionRationale(activity, permission.name)) {
            if (explanationMode == ExplanationMode.EXPLANATION_WHEN_REQUIRED) {
                return PermissionDialogs.makeDialogObservable(activity, explanation);
            }
            return Observable.just(null);
        }
        // Without a rationale after a denial the system typically no longer prompts, so pressing
        // OK opens the app settings before the denial error.
        return PermissionDialogs.makeCancelableDialogObservable(activity, getManualDescription(activity, permission.name))
                .doOnNext(aVoid -> PermissionUtils.showSettings(activity));
    }

    private static Observable<Permission> permissionDenied(Permission permission) {
        return Observable.error(new PermissionDeniedException(permission.name));
    }

}
