package com.lannoren.wms.data.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Adds Parcel support to the AddressEdit value.
 */
final class AutoValue_AddressEdit extends $AutoValue_AddressEdit {

    AutoValue_AddressEdit(
            @Nullable String address,
            @Nullable String address2,
            @Nullable String city,
            @Nullable String state,
            @Nullable String postalCode,
            @Nullable String country,
            double lat,
            double lon) {
        super(address, address2, city, state, postalCode, country, lat, lon);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side requires
     * changing the other.
     */
    public static final Parcelable.Creator<AutoValue_AddressEdit> CREATOR = new Parcelable.Creator<AutoValue_AddressEdit>() {
        @Override
        public AutoValue_AddressEdit createFromParcel(Parcel in) {
            // Each string comes after an int flag: 0 means a string follows, 1 means null and
            // nothing follows.
            return new AutoValue_AddressEdit(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readDouble(),
                    in.readDouble()
            );
        }

        @Override
        public AutoValue_AddressEdit[] newArray(int size) {
            return new AutoValue_AddressEdit[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Flag 1 marks null and writes no string. Flag 0 is followed by the value.
        if (address() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(address());
        }

        if (address2() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(address2());
        }

        if (city() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(city());
        }

        if (state() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(state());
        }

        if (postalCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(postalCode());
        }

        if (country() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(country());
        }

        // Coordinates are primitives and are written without a flag.
        dest.writeDouble(lat());
        dest.writeDouble(lon());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
