/*
 * Fetches one message by its ID from the message repository and returns that observable unchanged;
 * the executor and post-execution thread only go to the base use case.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IMessageRepository;

import rx.Observable;

public class GetMessageByIdUseCase extends UseCase<MessageID, Message> {

    private final IMessageRepository messageRepository;

    @Inject
    public GetMessageByIdUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                 IMessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<Message> buildUseCaseObservable(MessageID messageParams) {
        // The ID is passed on without checks, so an unknown or null ID is left to the repository.
        return messageRepository.getMessage(messageParams);
    }
}
