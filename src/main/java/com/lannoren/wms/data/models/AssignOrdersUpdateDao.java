package com.lannoren.wms.data.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannoren.wms.data.greenDAO.GreenDAOAssignOrdersConverter;
import com.lannoren.wms.data.greenDAO.GreenDAOUserLocationConverter;
import com.lannoren.wms.data.offlinemode.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Stores AssignOrdersUpdate rows without a primary key. Orders and location go through converters
 * and are stored as TEXT columns.
 */
public class AssignOrdersUpdateDao extends AbstractDao<AssignOrdersUpdate, Void> {

    public static final String TABLENAME = "ASSIGN_ORDERS_UPDATE";
    private final GreenDAOAssignOrdersConverter ordersConverter = new GreenDAOAssignOrdersConverter();
    private final GreenDAOUserLocationConverter userLocationConverter = new GreenDAOUserLocationConverter();

    /**
     * Properties of entity AssignOrdersUpdate.<br/> Can be used for QueryBuilder and for referencing
     * column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable and the cursor offsets in
         * readEntity.
         */
        public final static Property Orders = new Property(0, String.class, "orders", false, "ORDERS");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserLocation = new Property(2, String.class, "userLocation", false, "USER_LOCATION");
    }


    public AssignOrdersUpdateDao(DaoConfig config) {
        super(config);
    }

    public AssignOrdersUpdateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the call succeeds when the table already exists instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ASSIGN_ORDERS_UPDATE\" (" + //
                "\"ORDERS\" TEXT," + // 0: orders
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USER_LOCATION\" TEXT);"); // 2: userLocation
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSIGN_ORDERS_UPDATE\"";
        db.execSQL(sql);
    }

    /**
     * There is no key: getKey, readKey and updateKeyAfterInsert return null and hasKey is always
     * false, so rows cannot be looked up by key.
     */
    @Override
    public Void getKey(AssignOrdersUpdate assignOrdersUpdate) {
        return null;
    }

    @Override
    public boolean hasKey(AssignOrdersUpdate assignOrdersUpdate) {
        return false;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AssignOrdersUpdate entity) {
        // Clearing first leaves null fields as SQL NULL instead of keeping values bound for a
        // previous entity.
        stmt.clearBindings();

        List<AssignOrderUpdate> orders = entity.getOrders();
        if (orders != null) {
            String ordersString = ordersConverter.convertToDatabaseValue(orders);
            // Statement indexes are 1-based, so column 0 (ORDERS) binds at 1.
            stmt.bindString(1, ordersString);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        UserLocation userLocation = entity.getUserLocation();
        if (userLocation != null) {
            String userLocationString = userLocationConverter.convertToDatabaseValue(userLocation);
            stmt.bindString(3, userLocationString);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload; the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AssignOrdersUpdate entity) {
        stmt.clearBindings();

        List<AssignOrderUpdate> orders = entity.getOrders();
        if (orders != null) {
            String ordersString = ordersConverter.convertToDatabaseValue(orders);
            stmt.bindString(1, ordersString);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        UserLocation userLocation = entity.getUserLocation();
        if (userLocation != null) {
            String userLocationString = userLocationConverter.convertToDatabaseValue(userLocation);
            stmt.bindString(3, userLocationString);
        }
    }


    @Override
    public AssignOrdersUpdate readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset. The isNull checks keep null columns null instead of
        // passing them to the converters.
        AssignOrdersUpdate assignOrdersUpdate = new AssignOrdersUpdate(
                cursor.isNull(offset + 0) ? null : ordersConverter.convertToEntityProperty(cursor.getString(offset + 0)),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : userLocationConverter.convertToEntityProperty(cursor.getString(offset + 2))
        );
        return assignOrdersUpdate;
    }

    @Override
    public void readEntity(Cursor cursor, AssignOrdersUpdate entity, int offset) {
        entity.setOrders(cursor.isNull(offset + 0) ? null : ordersConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserLocation(cursor.isNull(offset + 2) ? null : userLocationConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    protected final Void updateKeyAfterInsert(AssignOrdersUpdate assignOrdersUpdate, long rowId) {
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
