/*
 * Requests the camera permission through the permissions service and returns that service's
 * observable unchanged.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.domain.IPermissionsService;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import rx.Observable;

public class RequestCameraPermissionUseCase extends UseCase<Void, Void> {
    private final IPermissionsService permissionsService;

    /**
     * This executor comes from the binding named "UI", like the call phone and location permission
     * use cases, while the request itself is left to IPermissionsService.
     */
    @Inject
    protected RequestCameraPermissionUseCase(@Named("UI") IThreadExecutor threadExecutor,
                                           IPostExecutionThread postExecutionThread,
                                           IPermissionsService permissionsService) {
        super(threadExecutor, postExecutionThread);
        this.permissionsService = permissionsService;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(Void data) {
        return permissionsService.requestCameraPermission();
    }
}
