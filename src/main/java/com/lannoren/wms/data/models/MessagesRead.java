package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;
import com.lannoren.wms.data.offlinemode.OfflineEntity;

import java.util.List;

/**
 * Marks the messages with these ids as read or unread. Queued offline when the server can't be
 * reached.
 */
public class MessagesRead implements OfflineEntity {

    @SerializedName("IsRead")
    private boolean read;

    @SerializedName("MessageIds")
    private List<String> messageIds;

    public MessagesRead(boolean read, List<String> messageIds) {
        this.read = read;
        this.messageIds = messageIds;
    }

    @Override
    public String getOfflineKey() {
        return Type.ENTITY_CREATE_MESSAGES_READ.getId();
    }
}
