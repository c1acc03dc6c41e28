/*
 * Logs a user in by first fetching a push token and then calling the auth repository with the
 * credentials and that token. A failed token lookup does not stop the login; the token is replaced
 * by null and authorisation still runs.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.Login;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.IPreferenceService;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IAuthRepository;
import com.lannoren.wms.domain.repository.IPushRepository;

import rx.Observable;

/**
 * Use case for user authorization.
 */

public class AuthorizeUserUseCase extends UseCase<Login, Void> {
    private final IAuthRepository authRepository;
    private final ILoggerService logger;
    final IPushRepository pushRepository;
    final IPreferenceService preferenceService;

    @Inject
    public AuthorizeUserUseCase(IAuthRepository authRepository,
                                IThreadExecutor threadExecutor,
                                IPostExecutionThread postExecutionThread,
                                ILoggerService logger,
                                IPushRepository pushRepository,
                                IPreferenceService preferenceService) {
        super(threadExecutor, postExecutionThread);
        this.authRepository = authRepository;
        this.logger = logger;
        this.preferenceService = preferenceService;
        this.pushRepository = pushRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(Login params) {
        // The token fetch runs first, and flatMap starts authorize only once a token, or the null
        // substitute, arrives. For example, if getToken errors, just(null) emits null and
        // authorize(params, null) is called. If getToken emits several tokens, authorize runs once
        // for each.
        return pushRepository
                .getToken()
                .onErrorResumeNext(Observable.just(null))
                .flatMap(token -> authRepository.authorize(params, token));
    }
}
