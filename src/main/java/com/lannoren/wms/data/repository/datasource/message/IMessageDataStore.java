package com.lannoren.wms.data.repository.datasource.message;

import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;

import java.util.List;

import rx.Observable;

/**
 * Interface that represents a Data Store for operations of {@link Message} ( Messages ).
 */
public interface IMessageDataStore {

    /**
     * Get an {@link rx.Observable} which will emit a Message List {@link Message MessageList}.
     */
    Observable<List<Message>> getMessageList();

    /**
     * Get an {@link rx.Observable} which will emit a single {@link Message Message}.
     * @param id identifier of the message
     */
    Observable<Message> getMessage(MessageID id );
}
