/*
 * Marks a batch of messages read or unread in the message repository, then copies the new flag
 * onto the local Message objects. Callers build a MarkAction with its static factories, which hold
 * the flag and the message list. buildUseCaseObservable turns the MarkAction into a MessagesRead
 * of ids for the repository. After each repository emission it sets the flag on every message and
 * emits the same MarkAction back.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessagesRead;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IMessageRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ReadMessagesUseCase extends UseCase<ReadMessagesUseCase.MarkAction, ReadMessagesUseCase.MarkAction> {

    private final IMessageRepository messageRepository;

    @Inject
    protected ReadMessagesUseCase(IThreadExecutor threadExecutor,
                               IPostExecutionThread postExecutionThread,
                               IMessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<MarkAction> buildUseCaseObservable(MarkAction data) {
        // The local flags change only after the repository emits; if the repository fails, map
        // never runs and the messages keep their old state.
        return messageRepository.readMessages(data.toMessageRead()).map($ -> updateMessages(data));
    }

    private MarkAction updateMessages(MarkAction data) {
        for (Message msg : data.messages) {
            msg.setRead(data.read);
        }

        return data;
    }

    /**
     * Serves as both input and output, so the subscriber gets back the same list it passed in, now
     * updated; SyncOfflineDataUseCase also rebuilds it from stored JSON by its class, so the
     * fields read and messages shape that data.
     */
    public static class MarkAction {
        boolean read;
        List<Message> messages;

        MarkAction(boolean read, List<Message> messages) {
            this.read = read;
            this.messages = messages;
        }

        MessagesRead toMessageRead() {
            return new MessagesRead(read, getIdsFromMessages(messages));
        }

        public static MarkAction read(List<Message> messages) {
            return new MarkAction(true, messages);
        }

        public static MarkAction read(Message message) {
            return new MarkAction(true, wrapSingleMessage(message));
        }

        public static MarkAction unread(List<Message> messages) {
            return new MarkAction(false, messages);
        }

        public static MarkAction unread(Message message) {
            return new MarkAction(false, wrapSingleMessage(message));
        }

        /**
         * Puts one message in a list so single-message and batch calls share one path.
         */
        private static List<Message> wrapSingleMessage(Message message) {
            List<Message> messages = new ArrayList<>();
            messages.add(message);

            return messages;
        }

        /**
         * Keeps the order of the messages; an empty list gives an empty id list.
         */
        private static List<String> getIdsFromMessages(List<Message> messages) {
            List<String> ids = new ArrayList<>(messages.size());
            for (Message msg : messages) {
                ids.add(msg.getMessageID());
            }

            return ids;
        }
    }
}
