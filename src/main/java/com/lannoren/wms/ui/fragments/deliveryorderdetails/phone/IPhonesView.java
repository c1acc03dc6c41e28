/*
 * View contract for picking one of several client phones and for reporting phone errors. The
 * chosen phone comes back through CallClientCallback.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.phone;

import com.lannoren.wms.data.models.Phone;

import java.util.List;

public interface IPhonesView {
    void showPhonesList(final List<Phone> phones,
                        final IPhonesView.CallClientCallback callback);

    void showError(Throwable e);

    interface CallClientCallback {
        void onCallClient(Phone phone);
    }
}
