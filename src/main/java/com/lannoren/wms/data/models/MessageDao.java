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
 * Stores each Message as its JSON, keyed by its message id, so one message can be loaded by id.
 */
public class MessageDao extends AbstractDao<Message, String> {

    public static final String TABLENAME = "MESSAGE";

    public static class Properties {
        public final static Property MessageId = new Property(0, String.class, "messageID", true, "MESSAGE_ID");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
    }

    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"MESSAGE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: messageID
                "\"DATA\" TEXT);"); // 1: data
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getMessageID());
        stmt.bindString(2, GsonUtilities.serialize(entity));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getMessageID());
        stmt.bindString(2, GsonUtilities.serialize(entity));
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : GsonUtilities.deserialize(cursor.getString(offset + 1), Message.class);
    }

    /**
     * The row is the whole JSON, so there are no fields to refill in place.
     */
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        throw new UnsupportedOperationException("Message rows are read whole");
    }

    @Override
    protected final String updateKeyAfterInsert(Message entity, long rowId) {
        return entity.getMessageID();
    }

    @Override
    public String getKey(Message entity) {
        return entity != null ? entity.getMessageID() : null;
    }

    @Override
    public boolean hasKey(Message entity) {
        return entity.getMessageID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return false;
    }
}
