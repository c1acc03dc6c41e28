/*
 * Polls delivery-order groups every 10 seconds, starting immediately, and passes the repository
 * permissions built from the user stored in the auth repository.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrderGroup;
import com.lannoren.wms.data.permissions.IUserPermissions;
import com.lannoren.wms.data.permissions.UserPermissions;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IAuthRepository;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Use case for get deliveries groups.
 */

public class GetDeliveryOrdersGroupsUseCase extends UseCase<Void, List<DeliveryOrderGroup>> {
    private final IDeliveryOrdersRepository deliveryOrdersRepository;
    private final IAuthRepository userRepository;

    @Inject
    public GetDeliveryOrdersGroupsUseCase(IDeliveryOrdersRepository deliveryOrdersRepository,
                                          IThreadExecutor threadExecutor,
                                          IPostExecutionThread postExecutionThread,
                                          IAuthRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.deliveryOrdersRepository = deliveryOrdersRepository;
        this.userRepository = userRepository;
    }

    @Override
    protected Observable<List<DeliveryOrderGroup>> buildUseCaseObservable(final Void v) {
        // Permissions are built once, when the observable is built, so a later change of user is
        // not seen by this poll until a new observable is built.
        final IUserPermissions userPermissions = new UserPermissions(userRepository.getUser());
        // interval(0, 10, SECONDS) emits 0 at once, then 1 at 10 s and 2 at 20 s, and never
        // completes, so polling runs until unsubscribed. flatMap lets a slow fetch overlap the
        // next tick, so results may arrive out of order.
        return Observable
                .interval(0, 10, TimeUnit.SECONDS)
                .flatMap(aLong -> deliveryOrdersRepository.getDeliveryOrdersGroups(userPermissions));
    }

}
