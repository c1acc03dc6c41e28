package com.lannoren.wms.data.models;

import com.lannoren.wms.data.offlinemode.OfflineEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the messages with these ids as read or unread. Queued offline when the server can't be
 * reached; the sync reads the queued form back as ReadMessagesUseCase.MarkAction, so the fields
 * carry its names and shape.
 */
public class MessagesRead implements OfflineEntity {

    private boolean read;

    private List<Message> messages = new ArrayList<>();

    public MessagesRead(boolean read, List<String> messageIds) {
        this.read = read;
        for (String id : messageIds) {
            messages.add(new Message(new MessageID(id), null, null));
        }
    }

    @Override
    public String getOfflineKey() {
        return Type.ENTITY_CREATE_MESSAGES_READ.getId();
    }
}
