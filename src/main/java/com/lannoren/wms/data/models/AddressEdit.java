package com.lannoren.wms.data.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

public abstract class AddressEdit implements Parcelable {
    /**
     * 0.0 stands for "no coordinate", so a real point at 0,0 cannot be told apart from an unset
     * one.
     */
    private static final double NO_VALUE = 0.0;

    @Nullable
    public abstract String address();

    @Nullable
    public abstract String address2();

    @Nullable
    public abstract String city();

    @Nullable
    public abstract String state();

    @Nullable
    public abstract String postalCode();

    @Nullable
    public abstract String country();


    public abstract double lat();

    public abstract double lon();

    public abstract static class Builder {
        public abstract Builder address(@Nullable String address);

        public abstract Builder address2(@Nullable String address2);

        public abstract Builder city(@Nullable String city);

        public abstract Builder state(@Nullable String state);

        public abstract Builder postalCode(@Nullable String postalCode);

        public abstract Builder country(@Nullable String country);

        public abstract Builder lat(double lat);

        public abstract Builder lon(double lon);

        public abstract AddressEdit build();
    }

    /**
     * Presets lat and lon to NO_VALUE so build() never fails for missing coordinates. Callers
     * override them only when known.
     */
    public static Builder Builder() {
        return new $AutoValue_AddressEdit.Builder()
                .lat(NO_VALUE)
                .lon(NO_VALUE);
    }

    /**
     * An unset coordinate goes out as 0.0, not null.
     */
    public ClientAddress toClientAddress() {
        return new ClientAddress(address(), address2(), city(), state(), postalCode(), country(), lat(), lon());
    }

    /**
     * A null latitude or longitude on the client address stays at NO_VALUE rather than becoming
     * null. The address argument must not be null.
     */
    public static AddressEdit fromClientAddress(ClientAddress address) {
        Builder builder = Builder()
                .address(address.getAddress1())
                .address2(address.getAddress2())
                .city(address.getCity())
                .state(address.getState())
                .postalCode(address.getPostalCode())
                .country(address.getCountry());

        Double lat = address.getLatitude();
        Double lon = address.getLongitude();

        if (lat != null) {
            builder.lat(lat);
        }
        if (lon != null) {
            builder.lon(lon);
        }

        return builder.build();
    }
}
