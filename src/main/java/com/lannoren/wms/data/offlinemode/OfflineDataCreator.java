package com.lannoren.wms.data.offlinemode;

import com.google.inject.Inject;
import com.lannoren.wms.utils.GsonUtilities;

/**
 * Turns an entity into a new queue row. The id stays null until the database assigns one.
 */
public class OfflineDataCreator {

    @Inject
    public OfflineDataCreator() {
    }

    public OfflineData create(OfflineEntity entity) {
        return new OfflineData(null, entity.getOfflineKey(), GsonUtilities.serialize(entity),
                System.currentTimeMillis());
    }
}
