/*
 * Serves messages from the web data source and links each result to the cache data source through
 * CacheTransformer, which receives a function writing the fetched data into the cache and a
 * supplier reading the same data back from it. readMessages sends read marks through
 * IMessageReader, drops the payload to Void and composes the stream with an offline transformer
 * built from the same MessagesRead request. The cache source is obtained from the factory inside
 * each lambda rather than at construction.
 */
package com.lannoren.wms.data.repository;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.data.models.MessagesRead;
import com.lannoren.wms.data.offlinemode.transformers.OfflineTransformerFactory;
import com.lannoren.wms.data.repository.datasource.message.ICacheMessageDataStore;
import com.lannoren.wms.data.repository.datasource.message.IMessageReader;
import com.lannoren.wms.data.repository.datasource.message.MessageDataStoreFactory;
import com.lannoren.wms.data.repository.transformer.CacheTransformer;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.IPreferenceService;
import com.lannoren.wms.domain.repository.IMessageRepository;

import java.util.List;

import rx.Observable;

public class MessageRepository implements IMessageRepository {
	private final MessageDataStoreFactory messageDataStoreFactory;
	private final IPreferenceService preferenceStorage;
	private final IMessageReader readMarker;
	private final ILoggerService logger;
	private final OfflineTransformerFactory transformerFactory;

	@Inject
	public MessageRepository(MessageDataStoreFactory messageDataStoreFactory, IPreferenceService preferenceService, IMessageReader readMarker, ILoggerService logger, OfflineTransformerFactory transformerFactory) {
		this.messageDataStoreFactory = messageDataStoreFactory;
		this.preferenceStorage = preferenceService;
		this.readMarker = readMarker;
		this.logger = logger;
		this.transformerFactory = transformerFactory;
	}

	/**
	 * The cache lookup uses the same id as the web request, so the stored and read-back message
	 * refer to one key.
	 */
	@Override
	public Observable<Message> getMessage(MessageID id) {
		return messageDataStoreFactory.createWebDataSource()
				.getMessage(id)
				.compose(
						CacheTransformer.create(
								message -> getCache().putMessage(message),
								() -> getCache().getMessage(id)));
	}

	@Override
	public Observable<List<Message>> getMessageList() {
		return messageDataStoreFactory.createWebDataSource()
				.getMessageList()
				.compose(
						CacheTransformer.create(
								messages -> getCache().putMessageList(messages),
								() -> getCache().getMessageList()));
	}

	@Override
	public Observable<Void> readMessages(MessagesRead messages) {
		// The emitted items are replaced by null Void, so subscribers learn only completion or
		// error; the offline transformer is created from the same messages object that was sent.
		return readMarker
				.setRead(messages)
				.map(message -> (Void) null)
				.compose(
						transformerFactory.create(messages));
	}

	/**
	 * Called inside the lambdas, so the cache source is fetched from the factory when the
	 * transformer runs them, not when the Observable is built.
	 */
	private ICacheMessageDataStore getCache() {
		return messageDataStoreFactory.getCacheDataSource();
	}

}
