/*
 * Registers the device for push notifications through the push repository and reports success as
 * true, logging failures as a named event.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IPushRepository;

import rx.Observable;

public class RegisterPushUseCase extends UseCase<Void, Boolean> {
    private final IPushRepository pushRepository;
    private final ILoggerService loggerService;

    @Inject
    public RegisterPushUseCase(IThreadExecutor threadExecutor,
                               IPostExecutionThread uiThread,
                               IPushRepository pushRepository,
                               ILoggerService loggerService) {
        super(threadExecutor, uiThread);
        this.pushRepository = pushRepository;
        this.loggerService = loggerService;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // doOnError only adds the log entry and does not swallow the error, so the subscriber
        // still receives the failure; each item the repository emits becomes one true.
        return pushRepository.registerPushNotification()
                .doOnError(e -> loggerService.event("RegisterPushNotificationFailed", e.getMessage()))
                .map($ -> true);
    }
}
