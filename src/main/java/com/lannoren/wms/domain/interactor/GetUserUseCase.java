/*
 * Wraps the user held by the auth repository in an observable so it can be delivered like the
 * other use cases' results.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.User;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IAuthRepository;

import rx.Observable;

public class GetUserUseCase extends UseCase<Void, User> {

    private final IAuthRepository repository;

    @Inject
    protected GetUserUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                             IAuthRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<User> buildUseCaseObservable(Void o) {
        // getUser() runs when the observable is built, not on subscription, so the value is read
        // then; a null user is emitted as null.
        return Observable.just(repository.getUser());
    }
}
