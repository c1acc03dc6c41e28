package com.lannoren.wms.data.repository.datasource.message;

import com.lannoren.wms.data.models.Message;

import java.util.List;

/**
 * Interface that represents a Data Store for operations of {@link IMessageDataStore} ( Messages ).
 */
public interface ICacheMessageDataStore extends IMessageDataStore {

    /**
     * Write side of the cache; reads come from the inherited IMessageDataStore methods.
     */
    void putMessageList(List<Message> messageList);
    void putMessage(Message message);

}
