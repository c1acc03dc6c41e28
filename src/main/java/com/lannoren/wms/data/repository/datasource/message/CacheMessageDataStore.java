package com.lannoren.wms.data.repository.datasource.message;

import com.google.inject.Inject;
import com.lannoren.wms.data.exceptions.DatabaseNoDataException;
import com.lannoren.wms.data.exceptions.MessageIDValueIsNullException;
import com.lannoren.wms.data.greenDAO.IDatabase;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.domain.ILoggerService;

import java.util.List;

import rx.Observable;

/**
 * {@link ICacheMessageDataStore} implementation based on the database.
 */
public class CacheMessageDataStore implements ICacheMessageDataStore {

    private final ILoggerService logger;
    private final IDatabase database;

    @Inject
    public CacheMessageDataStore(ILoggerService logger, IDatabase database) {
        this.logger = logger;
        this.database = database;
    }

    /**
     * Builds an {@link Observable} which emits the message list stored in the database.
     */
    @Override
    public Observable<List<Message>> getMessageList() {
        // The database is read again on each subscription, not when this method is called.
        return Observable.create(subscriber -> {
            List<Message> messageList = database.getMessageList();
            // A null list becomes an error, but an empty list is still emitted as a normal result.
            if(messageList == null) {
                subscriber.onError(new DatabaseNoDataException());
                return;
            }
            subscriber.onNext(messageList);
            subscriber.onCompleted();
        });
    }

    /**
     * Builds an {@link Observable} which emits the message with the given id from the database.
     */
    @Override
    public Observable<Message> getMessage(MessageID messageID) {
        return Observable.create(subscriber -> {

            // Checked before touching the database, so a null id never reaches it.
            if(messageID == null) {
                // Return error
                subscriber.onError(new MessageIDValueIsNullException());
                return;
            }

            Message message = database.getMessage(messageID);

            // A missing message is an error here, whereas the web store emits null instead.
            if(message == null) {
                subscriber.onError(new DatabaseNoDataException());
                return;
            }

            subscriber.onNext(message);
            subscriber.onCompleted();
        });
    }

    /**
     * Save messages in the database
     * @param messageList        List of Messages
     */
    @Override
    public void putMessageList(List<Message> messageList) {
        // Passes the list unchanged to the database.
        this.database.putMessageList(messageList);
    }

    @Override
    public void putMessage(Message message) {

    }
}
