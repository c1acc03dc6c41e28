package com.lannoren.wms.data.offlinemode;

import android.content.Context;

import com.lannoren.wms.data.models.AssignOrdersUpdateDao;
import com.lannoren.wms.data.models.DeliveryOrderDao;
import com.lannoren.wms.data.models.DeliveryOrder_InListDao;
import com.lannoren.wms.data.models.DriverDao;
import com.lannoren.wms.data.models.DurationCodeDao;
import com.lannoren.wms.data.models.MessageDao;
import com.lannoren.wms.data.models.OfflineDataDao;
import com.lannoren.wms.data.models.VendorDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Creates the tables of every DAO and opens sessions on a database.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DeliveryOrderDao.createTable(db, ifNotExists);
        DeliveryOrder_InListDao.createTable(db, ifNotExists);
        VendorDao.createTable(db, ifNotExists);
        AssignOrdersUpdateDao.createTable(db, ifNotExists);
        DriverDao.createTable(db, ifNotExists);
        DurationCodeDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        OfflineDataDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DeliveryOrderDao.dropTable(db, ifExists);
        DeliveryOrder_InListDao.dropTable(db, ifExists);
        VendorDao.dropTable(db, ifExists);
        AssignOrdersUpdateDao.dropTable(db, ifExists);
        DriverDao.dropTable(db, ifExists);
        DurationCodeDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        OfflineDataDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DeliveryOrderDao.class);
        registerDaoClass(DeliveryOrder_InListDao.class);
        registerDaoClass(VendorDao.class);
        registerDaoClass(AssignOrdersUpdateDao.class);
        registerDaoClass(DriverDao.class);
        registerDaoClass(DurationCodeDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(OfflineDataDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables when the database file is first made.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /**
     * On a schema upgrade drops all tables and creates them again: the rows are lost.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
