/*
 * Contract for a view that holds persistent messages under string keys, plus their click callback
 * type.
 */
package com.lannoren.wms.ui.views.persistentmessage;

public interface IPersistentMessageView {

    int NO_COLOR = 0x00000000;

    void add(PersistentMessage persistentMessage, String key);

    void remove(String key);

    interface OnNotificationClickListener {
        void onNotificationClicked();
    }
}
