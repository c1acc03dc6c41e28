package com.lannoren.wms.data.greenDAO;

import com.lannoren.wms.data.offlinemode.OfflineData;

import java.util.List;

/**
 * The queue of writes made while offline, kept until a sync sends them.
 */
public interface IOfflineDatabase {

    /** All queued rows, oldest first. */
    List<OfflineData> getAll();

    void put(OfflineData data);

    void remove(OfflineData data);
}
