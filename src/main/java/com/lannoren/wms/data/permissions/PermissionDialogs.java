/*
 * Wraps AlertDialogs as Observables for the permission flow. Pressing OK emits one null and then
 * completes. Cancelling with back or outside touch, and in the cancelable variant the Cancel
 * button, errors with PermissionDialogCanceledException. The dialog is shown on subscription, so
 * each subscriber gets its own dialog.
 */
package com.lannoren.wms.data.permissions;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import rx.Observable;
import rx.Subscriber;

class PermissionDialogs {

    static Observable<Void> makeDialogObservable(Context context, String message) {
        return Observable.create(subscriber -> {
            // A subscriber that is already gone would never receive the answer, so no dialog is
            // shown for it.
            if (!subscriber.isUnsubscribed()) {
                PermissionDialogs.makeDialogBuilder(subscriber, context, message).show();
            }
        });
    }

    static Observable<Void> makeCancelableDialogObservable(Context context, String message) {
        return Observable.create(subscriber -> {
            if (!subscriber.isUnsubscribed()) {
                makeDialogBuilder(subscriber, context, message)
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> subscriber.onError(new PermissionDialogCanceledException()))
                        .show();
            }
        });
    }

    private static AlertDialog.Builder makeDialogBuilder(Subscriber<? super Void> subscriber, Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                })
                .setOnCancelListener(dialog -> subscriber.onError(new PermissionDialogCanceledException()));
    }


    /**
     * Common parent type, so callers can catch every dialog outcome other than OK in one place.
     */
    static class PermissionDialogException extends Exception {}

    static class PermissionDialogCanceledException extends PermissionDialogException {}
}
