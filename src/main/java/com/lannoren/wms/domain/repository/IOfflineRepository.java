/*
 * Declares storage for offline work: put stores an OfflineEntity, getAll emits OfflineData and
 * remove takes OfflineData back.
 */
package com.lannoren.wms.domain.repository;

import com.lannoren.wms.data.offlinemode.OfflineData;
import com.lannoren.wms.data.offlinemode.OfflineEntity;

import rx.Observable;

public interface IOfflineRepository {
    Observable<Void> put(OfflineEntity offlineEntity);

    Observable<OfflineData> getAll();

    Observable<Void> remove(OfflineData offlineData);
}
