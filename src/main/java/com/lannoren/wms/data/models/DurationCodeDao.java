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
 * Stores each DurationCode as one row holding its JSON. The table has no primary key (key type Void), so
 * rows are only read and replaced as a whole list, in insertion order.
 */
public class DurationCodeDao extends AbstractDao<DurationCode, Void> {

    public static final String TABLENAME = "DURATION_CODE";

    public static class Properties {
        public final static Property Data = new Property(0, String.class, "data", false, "DATA");
    }

    public DurationCodeDao(DaoConfig config) {
        super(config);
    }

    public DurationCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DURATION_CODE\" (\"DATA\" TEXT);"); // 0: data
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DURATION_CODE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DurationCode entity) {
        stmt.clearBindings();
        stmt.bindString(1, GsonUtilities.serialize(entity));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DurationCode entity) {
        stmt.clearBindings();
        stmt.bindString(1, GsonUtilities.serialize(entity));
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public DurationCode readEntity(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : GsonUtilities.deserialize(cursor.getString(offset + 0), DurationCode.class);
    }

    /**
     * The row is the whole JSON, so there are no fields to refill in place.
     */
    @Override
    public void readEntity(Cursor cursor, DurationCode entity, int offset) {
        throw new UnsupportedOperationException("DurationCode rows are read whole");
    }

    @Override
    protected final Void updateKeyAfterInsert(DurationCode entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(DurationCode entity) {
        return null;
    }

    @Override
    public boolean hasKey(DurationCode entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return false;
    }
}
