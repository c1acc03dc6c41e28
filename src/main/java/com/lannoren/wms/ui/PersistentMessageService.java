package com.lannoren.wms.ui;

import com.lannoren.wms.ui.views.persistentmessage.IPersistentMessageView;
import com.lannoren.wms.ui.views.persistentmessage.PersistentMessage;

/**
 * Shows persistent messages on the activity's banner. The banner is looked up on each call,
 * because fragments may get this service before the activity has set its layout.
 */
public class PersistentMessageService implements IPersistentMessageView {

    private final NavigatorActivity activity;

    public PersistentMessageService(NavigatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void add(PersistentMessage persistentMessage, String key) {
        activity.getMessageView().add(persistentMessage, key);
    }

    @Override
    public void remove(String key) {
        activity.getMessageView().remove(key);
    }
}
