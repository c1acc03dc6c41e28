/*
 * Keeps offline records in an IOfflineDatabase: put converts an OfflineEntity to OfflineData with
 * OfflineDataCreator, and remove deletes one record. Both wrap the database call in
 * Observable.just(...).doOnNext, so the write or delete happens only when subscribed and the
 * stream emits a single null. getAll, unlike these, reads the database at call time and emits each
 * stored record.
 */
package com.lannoren.wms.data.repository;

import com.google.inject.Inject;
import com.lannoren.wms.data.greenDAO.IOfflineDatabase;
import com.lannoren.wms.data.offlinemode.OfflineData;
import com.lannoren.wms.data.offlinemode.OfflineDataCreator;
import com.lannoren.wms.data.offlinemode.OfflineEntity;
import com.lannoren.wms.domain.repository.IOfflineRepository;
import com.lannoren.wms.utils.Logger;

import rx.Observable;

public class OfflineModeRepository implements IOfflineRepository {
    private final IOfflineDatabase database;
    private Logger logger;
    private final OfflineDataCreator offlineDataCreator;

    @Inject
    public OfflineModeRepository(IOfflineDatabase database, OfflineDataCreator offlineDataCreator, Logger logger) {
        this.database = database;
        this.offlineDataCreator = offlineDataCreator;
        this.logger = logger;
        logger.debug("Offline mode repository init");
    }

    @Override
    public Observable<Void> put(OfflineEntity offlineEntity) {
        // The entity is converted to OfflineData immediately, while the database write waits for
        // subscription.
        return put(offlineDataCreator.create(offlineEntity));
    }

    @Override
    public Observable<OfflineData> getAll() {
        // The database is read twice at call time, once for the log and once for the items, so
        // later subscribers see that snapshot, not the current contents.
        logger.debug("getting all offline data" + database.getAll().toString());
        return Observable.from(database.getAll());
    }

    @Override
    public Observable<Void> remove(OfflineData data) {
        logger.debug(String.format("removing offline data, type: %s data: %s", data.getType(), data.getData()));
        // Nothing is removed until subscription, and each subscription repeats the remove; the
        // debug line is written when the Observable is built.
        return Observable.just("remove entity")
                .doOnNext(x -> database.remove(data))
                .map(x -> null);
    }

    private Observable<Void> put(OfflineData data) {
        logger.debug(String.format("putting offline data, type: %s data: %s", data.getType(), data.getData()));
        // As with remove, the put runs once per subscription and the emitted string is replaced by
        // null.
        return Observable.just("put entity")
                .doOnNext(x -> database.put(data))
                .map(x -> null);
    }

}
