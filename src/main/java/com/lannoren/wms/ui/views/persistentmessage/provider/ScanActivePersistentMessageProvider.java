/*
 * Builds once, and returns on every provide() call, a message with the lightGreen colour resource
 * as background and priority 6, above the default 5 and below the offline message's 10.
 */
package com.lannoren.wms.ui.views.persistentmessage.provider;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.ui.views.persistentmessage.PersistentMessage;

public class ScanActivePersistentMessageProvider {

    private final PersistentMessage message;

    @Inject
    public ScanActivePersistentMessageProvider(Context context) {
        message = new PersistentMessage.Builder(context)
                .message(context.getString(R.string.barcodeScan_continuous_active))
                .color(ContextCompat.getColor(context, R.color.lightGreen))
                .priority(6)
                .build();
    }

    public PersistentMessage provide() {
        return message;
    }
}
