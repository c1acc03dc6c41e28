package com.lannoren.wms.data.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_SyncError extends $AutoValue_SyncError {

    AutoValue_SyncError(
            String code,
            @Nullable String description) {
        super(code, description);
    }

    /**
     * Read order mirrors writeToParcel: code first, then a flag and the optional description.
     */
    public static final Parcelable.Creator<AutoValue_SyncError> CREATOR = new Parcelable.Creator<AutoValue_SyncError>() {
        @Override
        public AutoValue_SyncError createFromParcel(Parcel in) {
            return new AutoValue_SyncError(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_SyncError[] newArray(int size) {
            return new AutoValue_SyncError[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Code has no null flag because the constructor guarantees it is non-null.
        dest.writeString(code());

        // 1 marks a null description. 0 is followed by the string.
        if (description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
