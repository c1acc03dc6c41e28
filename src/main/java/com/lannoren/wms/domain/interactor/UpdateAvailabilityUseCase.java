/*
 * Sends an availability update through the auth repository and returns the repository's observable
 * unchanged, so its errors and completion reach the subscriber directly.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.AvailabilityUpdate;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IAuthRepository;

import rx.Observable;

public class UpdateAvailabilityUseCase extends UseCase<AvailabilityUpdate, Void> {
    private final IAuthRepository authRepository;

    @Inject
    public UpdateAvailabilityUseCase(IAuthRepository authRepository,
                                     IThreadExecutor threadExecutor,
                                     IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.authRepository = authRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(AvailabilityUpdate availabilityUpdate) {
        // The update is not checked, so a null value reaches the repository as given.
        return authRepository.updateAvailability(availabilityUpdate);
    }
}
