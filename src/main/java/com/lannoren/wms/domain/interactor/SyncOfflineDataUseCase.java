/*
 * Replays work that was queued while offline. Each stored OfflineData record is decoded into the
 * input of the matching use case, checked against the server's copy where a version checker
 * exists, run, and then removed from the offline repository. processData takes the records from
 * getAll one at a time, and getUseCaseWrapper picks a UseCaseWrapper by the record's type id. The
 * wrapper deserializes the JSON payload, runs its IVersionChecker and then the wrapped use case.
 * Stale records and unknown types count as processed and are removed; any other error stops the
 * sync.
 */
package com.lannoren.wms.domain.interactor;

import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderCreate;
import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.data.models.DeliveryOrdersBatchUpdate;
import com.lannoren.wms.data.offlinemode.OfflineData;
import com.lannoren.wms.data.offlinemode.OfflineEntity;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IOfflineRepository;
import com.lannoren.wms.ui.date.parser.IDateParser;
import com.lannoren.wms.utils.GsonUtilities;
import com.lannoren.wms.utils.Logger;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class SyncOfflineDataUseCase extends UseCase<Void, Void> {

    private final IOfflineRepository offlineRepository;
    private final ReadMessagesUseCase readMessagesUseCase;
    private final CreateDeliveryOrderUseCase createDeliveryOrderUseCase;
    private final UpdateDeliveryOrderUseCase updateDeliveryOrderUseCase;
    private final UpdateDeliveryOrdersBatchUseCase updateDeliveryOrdersBatchUseCase;
    private final DeliveryOrderUpdateVersionChecker deliveryOrderUpdateVersionChecker;
    private final AssignOrdersUseCase assignOrdersUseCase;
    private final Logger logger;

    @Inject
    protected SyncOfflineDataUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                     IOfflineRepository offlineRepository,
                                     ReadMessagesUseCase readMessagesUseCase,
                                     CreateDeliveryOrderUseCase createDeliveryOrderUseCase,
                                     UpdateDeliveryOrderUseCase updateDeliveryOrderUseCase,
                                     UpdateDeliveryOrdersBatchUseCase updateDeliveryOrdersBatchUseCase,
                                     DeliveryOrderUpdateVersionChecker deliveryOrderUpdateVersionChecker,
                                     AssignOrdersUseCase assignOrdersUseCase,
                                     Logger logger) {
        super(threadExecutor, postExecutionThread);
        this.offlineRepository = offlineRepository;
        this.readMessagesUseCase = readMessagesUseCase;
        this.createDeliveryOrderUseCase = createDeliveryOrderUseCase;
        this.updateDeliveryOrderUseCase = updateDeliveryOrderUseCase;
        this.updateDeliveryOrdersBatchUseCase = updateDeliveryOrdersBatchUseCase;
        this.deliveryOrderUpdateVersionChecker = deliveryOrderUpdateVersionChecker;
        this.assignOrdersUseCase = assignOrdersUseCase;
        this.logger = logger;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(Void aVoid) {
        logger.debug("Building sync offline usecase");
        // concatMap waits for each record to finish before it starts the next, so records are sent
        // in stored order; only records that end without error reach remove.
        return offlineRepository.getAll()
                .concatMap(this::processData)
                .flatMap(offlineRepository::remove)
                .onErrorResumeNext(e -> {
                    logger.error(e, "Error processing offline entity");
                    return Observable.just(null);
                })
                .toList()
                .map($ -> null);
    }

    private Observable<OfflineData> processData(OfflineData data) {
        logger.debug(String.format("processing offline data. type: %s \ndata: %s", data.getType(), data.getData()));

        Observable<OfflineData> observable;
        // A type that is null, or that has no case in the switch, gives a null wrapper, which
        // turns into UnknownEntityException below.
        UseCaseWrapper useCaseWrapper = getUseCaseWrapper(OfflineEntity.Type.withId(data.getType()));

        if (useCaseWrapper == null) {
            observable = Observable.error(new UnknownEntityException(data.getType()));
        } else {
            // On success the record itself is emitted, because the next step needs it in order to
            // remove it from storage.
            observable = useCaseWrapper.getObservable(data).map($ -> data);
        }

        return observable
                .onErrorResumeNext(e -> recoverOnError(e, data));
    }

    /**
     * Unknown types are also treated as processed, so they are removed instead of failing again on
     * the next sync.
     */
    private Observable<OfflineData> recoverOnError(Throwable e, OfflineData data) {
        // If we tried to send old data - mark it as processed
        return shouldRecoverFrom(e)
                ? Observable.just(data)
                : Observable.error(e);
    }

    private boolean shouldRecoverFrom(Throwable e) {
        return e instanceof DataNotActualException || e instanceof UnknownEntityException;
    }

    /**
     * Builds a new wrapper for each record; only the single delivery order update gets a real
     * version check, and the other types fall back to AlwaysActualVersionChecker through the
     * two-argument constructor.
     */
    private UseCaseWrapper getUseCaseWrapper(OfflineEntity.Type type) {
        if (type == null) {
            return null;
        }

        switch (type) {
            case ENTITY_CREATE_DELIVERY_ORDER:
                return new UseCaseWrapper<>(createDeliveryOrderUseCase, DeliveryOrderCreate.class);

            case ENTITY_UPDATE_DELIVERY_ORDER:
                return new UseCaseWrapper<>(
                        updateDeliveryOrderUseCase,
                        DeliveryOrderUpdate.class,
                        deliveryOrderUpdateVersionChecker);

            case ENTITY_UPDATE_DELIVERY_ORDERS_BATCH:
                return new UseCaseWrapper<>(updateDeliveryOrdersBatchUseCase, DeliveryOrdersBatchUpdate.class);

            case ENTITY_CREATE_MESSAGES_READ:
                return new UseCaseWrapper<>(readMessagesUseCase, ReadMessagesUseCase.MarkAction.class);

            case ENTITY_ASSIGN_ON_DRIVER:
                return new UseCaseWrapper<>(assignOrdersUseCase, AssignOrdersUpdate.class);

            default:
                return null;
        }
    }

    /**
     * Compares the queued update's timestamp with the last modified time of the server's copy,
     * which it fetches with GetDeliveryOrderDetailsUseCase by the update's order id.
     */
    private static class DeliveryOrderUpdateVersionChecker implements IVersionChecker<DeliveryOrderUpdate> {
        private final GetDeliveryOrderDetailsUseCase useCase;
        private final IDateParser dateParser;

        @Inject
        public DeliveryOrderUpdateVersionChecker(
                GetDeliveryOrderDetailsUseCase useCase,
                @Named("WithMillis") IDateParser dateParser) {
            this.useCase = useCase;
            this.dateParser = dateParser;
        }

        @Override
        public Observable<Boolean> check(DeliveryOrderUpdate update, long timestamp) {
            return useCase.buildUseCaseObservableWithBoundThreads(update.getWmsBdoId())
                    .map(this::getOtherModifyTime)
                    .map(otherTime -> timestamp > otherTime);
        }

        private long getOtherModifyTime(DeliveryOrder order) {
            String lastModified = order.getLastModified();
            Date date = dateParser.parseSafe(lastModified);

            // When parseSafe returns null the server time is taken as 0, so any positive timestamp
            // is accepted.
            return date == null ? 0 : date.getTime();
        }
    }

    /**
     * Used for types that have no version rule, so their records always go on to the use case.
     */
    private static final class AlwaysActualVersionChecker<T> implements IVersionChecker<T> {
        @Override
        public Observable<Boolean> check(T entity, long timestamp) {
            return Observable.just(true);
        }
    }

    private interface IVersionChecker<T> {
        Observable<Boolean> check(T entity, long timestamp);
    }

    /**
     * Binds a use case to its input class and version checker, so that processData can run every
     * record type through one path.
     */
    private static class UseCaseWrapper<DataType> {
        private final UseCase<DataType, ?> useCase;
        private final Class<DataType> clazz;
        private final IVersionChecker<DataType> versionChecker;

        UseCaseWrapper(
                UseCase<DataType, ?> useCase,
                Class<DataType> clazz) {

            this(useCase, clazz, new AlwaysActualVersionChecker());
        }

        UseCaseWrapper(
                UseCase<DataType, ?> useCase,
                Class<DataType> clazz,
                IVersionChecker<DataType> versionChecker) {

            this.useCase = useCase;
            this.clazz = clazz;
            this.versionChecker = versionChecker;
        }

        Observable<Void> getObservable(OfflineData data) {
            // Deserialization runs when processData calls getObservable, before any recovery has
            // been attached, so a failure here is not handled by recoverOnError.
            final DataType entity = unwrap(data, clazz);
            return versionChecker.check(entity, data.getTimestamp())
                    .flatMap(b -> b ? getUseCaseObservable(entity) : Observable.error(new DataNotActualException()));
        }

        private Observable<Void> getUseCaseObservable(DataType entity) {
            // Whatever the use case emits is mapped to null, because only success or failure
            // matters to the sync.
            return useCase.buildUseCaseObservableWithBoundThreads(entity).map(r -> null);
        }

        private DataType unwrap(OfflineData data, Class<DataType> c) {
            return GsonUtilities.deserialize(data.getData(), c);
        }
    }

    /**
     * Signals a queued record that is not newer than the server's copy.
     */
    static class DataNotActualException extends Exception {
        public DataNotActualException() {
            super("Current data is not actual");
        }
    }

    /**
     * Raised for a record whose type has no wrapper; the message includes the raw type id.
     */
    static class UnknownEntityException extends Exception {
        public UnknownEntityException(String entityId) {
            super("Unknown entity: " + entityId);
        }
    }
}
