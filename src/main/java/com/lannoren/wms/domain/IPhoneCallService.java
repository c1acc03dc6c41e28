/*
 * Contract for calling a non-null phone number, with a callback told afterwards whether the call
 * was handled.
 */
package com.lannoren.wms.domain;

import android.support.annotation.NonNull;

/**
 Interface of phone call service
 */
public interface IPhoneCallService {

    void call(@NonNull String phoneNumber, PhoneCallHandler handler);

    interface PhoneCallHandler {
        void onPhoneHandle(Boolean handled);
    }
}
