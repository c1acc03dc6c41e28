/*
 * Contract for marking messages read, returning an Observable with no payload.
 */
package com.lannoren.wms.data.repository.datasource.message;

import com.lannoren.wms.data.models.MessagesRead;

import rx.Observable;

public interface IMessageReader {
    Observable<Void> setRead(MessagesRead messages);
}
