/*
 * Logs out on the server, then clears the local session through the auth repository, emitting no
 * value of its own.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IAuthRepository;

import rx.Observable;

public class LogoutUseCase extends UseCase<Void, Void> {

    private final IAuthRepository authRepository;

    @Inject
    public LogoutUseCase(IAuthRepository authRepository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.authRepository = authRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(Void aVoid) {
        // If the server logout fails, onErrorResumeNext switches to the local logout, so the local
        // session is cleared even when the server is unreachable.
        return authRepository.serverLogout()
                .onErrorResumeNext(throwable -> authRepository.logout())
                .flatMap(v -> authRepository.logout());
    }
}
