/*
 * Immutable, parcelable error record with a required code and an optional description; the value
 * class generated by AutoValue supplies the implementation.
 */
package com.lannoren.wms.data.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SyncError implements Parcelable {

    public abstract String code();

    @Nullable
    public abstract String description();

    /**
     * Copies the public code and description fields of a delivery-order error into an immutable
     * value.
     */
    public static SyncError fromError(DeliveryOrder.Error error) {
        return create(error.code, error.description);
    }

    public static SyncError create(String code, @Nullable String description) {
        return new AutoValue_SyncError(code, description);
    }
}
