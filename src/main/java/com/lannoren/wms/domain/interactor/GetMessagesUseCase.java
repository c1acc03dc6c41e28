/*
 * Loads the message list from the message repository and returns that observable unchanged; the
 * request takes no parameter, and threading is left to the base use case.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IMessageRepository;

import java.util.List;

import rx.Observable;

public class GetMessagesUseCase extends UseCase<Void, List<Message>> {

    private final IMessageRepository messageRepository;

    @Inject
    public GetMessagesUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                              IMessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<List<Message>> buildUseCaseObservable(Void aVoid) {
        // Errors and empty lists from the repository reach the subscriber as they are.
        return messageRepository.getMessageList();
    }
}
