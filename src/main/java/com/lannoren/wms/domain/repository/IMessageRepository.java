/*
 * Declares the message list, single-message lookup by MessageID, and marking messages as read;
 * each result comes through an rx Observable.
 */
package com.lannoren.wms.domain.repository;

import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.data.models.MessagesRead;

import java.util.List;

import rx.Observable;

/**
 * Interface for the message repository
 */
public interface IMessageRepository {
    Observable<List<Message>> getMessageList();

    Observable<Message> getMessage(MessageID messageID);

    Observable<Void> readMessages(MessagesRead messageRead);
}
