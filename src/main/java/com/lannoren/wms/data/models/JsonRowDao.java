package com.lannoren.wms.data.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannoren.wms.data.offlinemode.DaoSession;
import com.lannoren.wms.utils.GsonUtilities;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Stores each entity as one row holding its JSON (column DATA). The table has no primary key (key
 * type Void), so rows are only read and replaced as a whole list, in insertion order.
 */
public abstract class JsonRowDao<T> extends AbstractDao<T, Void> {

    private final Class<T> type;

    protected JsonRowDao(DaoConfig config, DaoSession daoSession, Class<T> type) {
        super(config, daoSession);
        this.type = type;
    }

    protected static void createTable(Database db, boolean ifNotExists, String table) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + table + "\" (\"DATA\" TEXT);"); // 0: data
    }

    protected static void dropTable(Database db, boolean ifExists, String table) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + table + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        stmt.clearBindings();
        stmt.bindString(1, GsonUtilities.serialize(entity));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        stmt.clearBindings();
        stmt.bindString(1, GsonUtilities.serialize(entity));
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : GsonUtilities.deserialize(cursor.getString(offset + 0), type);
    }

    /**
     * The row is the whole JSON, so there are no fields to refill in place.
     */
    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        throw new UnsupportedOperationException(type.getSimpleName() + " rows are read whole");
    }

    @Override
    protected final Void updateKeyAfterInsert(T entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(T entity) {
        return null;
    }

    @Override
    public boolean hasKey(T entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return false;
    }
}
