/*
 * Reacts to a new-message notification by loading messages through GetMessagesUseCase and opening
 * the one named by the notification's id. process only starts the load; the subscriber navigates
 * once results arrive. unsubscribe cancels the load through the same use case.
 */
package com.lannoren.wms.ui.notifications.actions;

import android.support.annotation.NonNull;

import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetMessagesUseCase;
import com.lannoren.wms.ui.INavigator;
import com.lannoren.wms.utils.Logger;

import java.util.List;

public class NewMessageNotificationAction implements INotificationAction {

    private final String messageId;
    private final INavigator navigator;
    private final Logger logger;
    private final GetMessagesUseCase getMessagesUseCase;

    public NewMessageNotificationAction(@NonNull String messageId, INavigator navigator, Logger logger, GetMessagesUseCase getMessagesUseCase) {
        this.messageId = messageId;
        this.navigator = navigator;
        this.logger = logger;
        this.getMessagesUseCase = getMessagesUseCase;
    }

    @Override
    public void process() {
        getMessagesUseCase.execute(new DefaultSubscriber<List<Message>>(){
            @Override
            public void onNext(List<Message> messages) {
                // The whole received list is passed along with the id, wrapped as MessageID, so
                // the navigator must find the message in it.
                navigator.showMessage(new MessageID(messageId), messages);
                logger.debug("New message notification action processed");
            }

            // Failures are only logged; no error reaches the navigator.
            @Override
            public void onError(Throwable e) {
                logger.error(e, "Error processing new message notification action");
            }
        });
    }

    @Override
    public void unsubscribe() {
        getMessagesUseCase.unsubscribe();
    }
}
