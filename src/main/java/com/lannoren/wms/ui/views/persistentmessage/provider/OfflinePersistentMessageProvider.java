/*
 * Supplies one offline message, built once from the main_offline_text string with priority 10, so
 * it is shown above messages at 5 or 6; provide() returns that same instance each time.
 */
package com.lannoren.wms.ui.views.persistentmessage.provider;

import android.content.Context;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.ui.views.persistentmessage.PersistentMessage;

public class OfflinePersistentMessageProvider {

    private final PersistentMessage message;

    @Inject
    public OfflinePersistentMessageProvider(Context context) {
        message = new PersistentMessage.Builder(context)
                .message(R.string.main_offline_text)
                .priority(10)
                .build();
    }

    public PersistentMessage provide() {
        return message;
    }
}
