/*
 * User profile and role flags that Gson maps from JSON keys such as "UserId" and "Token". It
 * answers the role queries of IUserRole from the sweep-coordinator and dispatcher flags. The token
 * is returned wrapped in a Token object. Only auto-dispatch availability can be changed after
 * construction.
 */
package com.lannoren.wms.data.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class User implements IUserRole {

    public User() {
    }

    /**
     * Fills every field except allowAddressChange, sweepCoordinator and dispatcher, which stay
     * false for users built this way.
     */
    public User(@NonNull String token, @NonNull boolean isBatchAvailable, @NonNull boolean isDisabled, String id, String loginName,
                String fullName, String email, String phone, boolean isAvailable) {
        this.token = token;
        this.isBatchAvailable = isBatchAvailable;
        this.isDisabled = isDisabled;
        this.id = id;
        this.loginName = loginName;
        this.fullName = fullName;
        this.email = email;
        this.phone = phone;
        this.isAvailable = isAvailable;
    }

    @SerializedName("UserId")
    @Nullable
    private String id;
    @SerializedName("Token")
    @NonNull
    private String token;
    /**
     * Gson builds through the no-argument constructor when one exists, so this initializer runs,
     * and a response without "IsBatchAvailable" leaves the flag true rather than false.
     */
    @SerializedName("IsBatchAvailable")
    @NonNull
    private boolean isBatchAvailable = true;
    @SerializedName("IsDisabled")
    @NonNull
    private boolean isDisabled;
    @SerializedName("LoginName")
    @Nullable
    private String loginName;
    @SerializedName("FullName")
    @Nullable
    private String fullName;
    @SerializedName("Email")
    @Nullable
    private String email;
    @SerializedName("Phone")
    @Nullable
    private String phone;
    /**
     * Has no nullness annotation and is not set by the full constructor, so it is only filled by
     * deserialization.
     */
    @SerializedName("AllowAddressChange")
    private boolean allowAddressChange;
    @SerializedName("AvailableForAutoDispatch")
    @NonNull
    private boolean isAvailable;
    @SerializedName("SweepCoordinator")
    private boolean sweepCoordinator;
    @SerializedName("MobileAppDispatching")
    private boolean dispatcher;

    /**
     * Builds a new Token on every call; two calls give distinct objects holding the same string.
     */
    @NonNull
    public Token getToken() {
        return new Token(token);
    }

    @NonNull
    public boolean isBatchAvailable() {
        return isBatchAvailable;
    }

    @NonNull
    public boolean isAvailable() {
        return isAvailable;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getLoginName() {
        return loginName;
    }

    @Nullable
    public String getFullName() {
        return fullName;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getPhone() {
        return phone;
    }

    public boolean isAddressChangeAllowed() {
        return allowAddressChange;
    }

    @Override
    public boolean isSweepCoordinator() {
        return sweepCoordinator;
    }

    @Override
    public boolean isDispatcher() {
        return dispatcher;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    /**
     * The only setter, so availability for auto dispatch can be toggled locally without rebuilding
     * the user.
     */
    public void setAvailable(boolean available) {
        isAvailable = available;
    }
}
