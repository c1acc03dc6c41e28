package com.lannoren.wms.data.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannoren.wms.data.offlinemode.DaoSession;
import com.lannoren.wms.utils.GsonUtilities;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Stores each Driver as one row holding its JSON. The table has no primary key (key type Void), so
 * rows are only read and replaced as a whole list, in insertion order.
 */
public class DriverDao extends AbstractDao<Driver, Void> {

    public static final String TABLENAME = "DRIVER";

    public static class Properties {
        public final static Property Data = new Property(0, String.class, "data", false, "DATA");
    }

    public DriverDao(DaoConfig config) {
        super(config);
    }

    public DriverDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRIVER\" (\"DATA\" TEXT);"); // 0: data
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRIVER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Driver entity) {
        stmt.clearBindings();
        stmt.bindString(1, GsonUtilities.serialize(entity));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Driver entity) {
        stmt.clearBindings();
        stmt.bindString(1, GsonUtilities.serialize(entity));
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Driver readEntity(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : GsonUtilities.deserialize(cursor.getString(offset + 0), Driver.class);
    }

    /**
     * The row is the whole JSON, so there are no fields to refill in place.
     */
    @Override
    public void readEntity(Cursor cursor, Driver entity, int offset) {
        throw new UnsupportedOperationException("Driver rows are read whole");
    }

    @Override
    protected final Void updateKeyAfterInsert(Driver entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(Driver entity) {
        return null;
    }

    @Override
    public boolean hasKey(Driver entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return false;
    }
}
