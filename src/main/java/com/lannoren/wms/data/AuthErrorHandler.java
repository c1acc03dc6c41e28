/*
 * Reacts to failed calls: when the error is an AuthorizationException it logs, unregisters push
 * notifications, logs the user out and broadcasts the repository's logout action. In every case it
 * re-emits the same error as a failed Observable, so subscribers further down still receive it.
 */
package com.lannoren.wms.data;

import com.google.inject.Inject;
import com.lannoren.wms.data.exceptions.AuthorizationException;
import com.lannoren.wms.domain.IErrorHandlerService;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.repository.IAuthRepository;
import com.lannoren.wms.domain.repository.IPushRepository;
import com.lannoren.wms.utils.BroadcastManager;

import rx.Observable;

public class AuthErrorHandler implements IErrorHandlerService {

    private final ILoggerService logger;
    private final IAuthRepository authRepository;
    private final IPushRepository pushRepository;
    private final BroadcastManager broadcastManager;

    @Inject
    AuthErrorHandler(ILoggerService logger,
                     IAuthRepository authRepository,
                     IPushRepository pushRepository,
                     BroadcastManager broadcastManager) {
        this.logger = logger;
        this.authRepository = authRepository;
        this.pushRepository = pushRepository;
        this.broadcastManager = broadcastManager;
    }

    @Override
    public <T> Observable<T> handle(Throwable throwable) {
        if (throwable instanceof AuthorizationException) {
            logger.error("Authorization failed");
            // The unregister and logout calls are started and left to run on their own; the empty
            // error consumers swallow their failures so neither can break this handler.
            pushRepository.unregisterPushNotification().subscribe(v -> {}, e -> {});
            authRepository.logout().subscribe(v -> {}, e -> {});
            broadcastManager.sendBroadcast(authRepository.getLogoutAction());
        }
        // Reached for every error, so non-authorization errors pass through untouched.
        return Observable.error(throwable);
    }
}
