package com.lannoren.wms.data.models;

import com.lannoren.wms.data.offlinemode.DaoSession;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Stores each Driver as one row holding its JSON.
 */
public class DriverDao extends JsonRowDao<Driver> {

    public static final String TABLENAME = "DRIVER";

    public static class Properties {
        public final static Property Data = new Property(0, String.class, "data", false, "DATA");
    }

    public DriverDao(DaoConfig config) {
        this(config, null);
    }

    public DriverDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, Driver.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
