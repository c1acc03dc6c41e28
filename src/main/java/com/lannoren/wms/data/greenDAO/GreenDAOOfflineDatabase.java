package com.lannoren.wms.data.greenDAO;

import android.content.Context;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.OfflineDataDao;
import com.lannoren.wms.data.offlinemode.DaoMaster;
import com.lannoren.wms.data.offlinemode.OfflineData;
import com.lannoren.wms.utils.Logger;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.List;

/**
 * {@link IOfflineDatabase} kept in its own SQLite file, so the queue outlives a restart of the app.
 */
public class GreenDAOOfflineDatabase implements IOfflineDatabase {

    private static final String DB_NAME = "wms-offline-db";

    private final OfflineDataDao dao;
    private final Logger logger;

    @Inject
    public GreenDAOOfflineDatabase(Context context, Logger logger) {
        this.logger = logger;
        dao = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb())
                .newSession(IdentityScopeType.None).getOfflineDataDao();
    }

    @Override
    public List<OfflineData> getAll() {
        return dao.queryBuilder().orderAsc(OfflineDataDao.Properties.Id).list();
    }

    @Override
    public void put(OfflineData data) {
        dao.insert(data);
        logger.debug("offline data queued, id " + data.getId());
    }

    @Override
    public void remove(OfflineData data) {
        dao.delete(data);
    }
}
