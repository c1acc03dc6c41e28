package com.lannoren.wms.data.repository.datasource.message;

import android.support.annotation.NonNull;

import com.lannoren.wms.data.exceptions.MessageIDValueIsNullException;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.data.models.Response;
import com.lannoren.wms.data.network.IMessageApi;

import java.util.List;

import rx.Observable;

/**
 * {@link IMessageDataStore} implementation based on connections to the api (Retrofit).
 */
public class WebMessageDataStore implements IMessageDataStore {


    private final IMessageApi messageApi;

    public WebMessageDataStore(IMessageApi messageApi) {
        this.messageApi = messageApi;
    }

    @Override
    public Observable<List<Message>> getMessageList() {
        return this.messageApi.getMessageList().map(Response::getData);
    }

    // get message by id from the api
    @Override
    public Observable<Message> getMessage(@NonNull MessageID messageID) {
        // The id object itself must not be null; only its value is checked here.
        String messageIDString = messageID.getValue();
        // Fails before any request is made.
        if(messageIDString == null) return Observable.error(new MessageIDValueIsNullException());

        // The API answers with a list; only its first element is emitted, and an empty or missing
        // list yields a null item rather than an error.
        return this.messageApi.getMessage(messageIDString)
                .map(Response::getData)
                .map(list -> {
                    return this.getFirstMessage(list);
                });
    }

    /**
     * Returns the first message of the list, or null if there is none.
     */
    private Message getFirstMessage(List<Message> messageList) {
        // null
        if(messageList == null) return null;

        // empty
        if(messageList.isEmpty()) return null;

        // first item
        return messageList.get(0);
    }

}
