/*
 * Wraps a synchronous call to the push notification service in an observable. It emits one null
 * and completes on success, or fails with whatever exception the call threw.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.Notification;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.INotificationService;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;

/**
 * Use case for push dispatching.
 * It receives Notification instance in params and passes it to the push service
 */

public class DispatchPushNotificationUseCase extends UseCase<Notification, Void> {
    private final ILoggerService logger;
    private final INotificationService pushNotificationService;

    @Inject
    public DispatchPushNotificationUseCase(IThreadExecutor threadExecutor,
                                           IPostExecutionThread postExecutionThread,
                                           ILoggerService logger,
                                           @Named("Push") INotificationService pushNotificationService) {
        super(threadExecutor, postExecutionThread);
        this.logger = logger;
        this.pushNotificationService = pushNotificationService;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(final Notification params) {
        return Observable
                .create((Subscriber<? super Void> subscriber) -> {
                    // If the subscriber has already unsubscribed, the dispatch is skipped
                    // entirely: nothing is sent and no terminal event fires.
                    if (!subscriber.isUnsubscribed()) {
                        try {
                            pushNotificationService.dispatchNotification(params);
                            // A single null stands in for Void, so subscribers get one onNext
                            // before completion.
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            // Any Exception from the dispatch becomes onError; throwables that are
                            // Errors rather than Exceptions are not caught here.
                            subscriber.onError(e);
                        }
                    }
                });
    }
}
