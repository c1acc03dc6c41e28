package com.lannoren.wms.data.models;

import com.lannoren.wms.data.offlinemode.DaoSession;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Stores each DurationCode as one row holding its JSON.
 */
public class DurationCodeDao extends JsonRowDao<DurationCode> {

    public static final String TABLENAME = "DURATION_CODE";

    public static class Properties {
        public final static Property Data = new Property(0, String.class, "data", false, "DATA");
    }

    public DurationCodeDao(DaoConfig config) {
        this(config, null);
    }

    public DurationCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, DurationCode.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
