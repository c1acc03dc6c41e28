/*
 * Maps Vendor entities to the VENDOR table through greenDAO, with four columns and no primary key.
 * createTable and dropTable manage the schema. The bindValues overloads write an entity into an
 * insert or update statement, and the readEntity methods build or refresh an entity from a cursor
 * row. Column positions agree in three places: the CREATE statement, the bind indexes and the
 * Properties ordinals. Because there is no key, key reads return null and hasKey is false, so
 * entities cannot be looked up or tracked by id.
 */
package com.lannoren.wms.data.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannoren.wms.data.offlinemode.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VendorDao extends AbstractDao<Vendor, Void> {

    /**
     * Must match the quoted table name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "VENDOR";

    public VendorDao(DaoConfig config) {
        super(config);
    }

    public VendorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the order assumed by bindValues (indexes 1 to 4) and readEntity
        // (offsets 0 to 3); reordering columns means changing all three.
        db.execSQL("CREATE TABLE " + constraint + "\"VENDOR\" (" + //
                "\"VENDOR_ID\" INTEGER NOT NULL ," + // 0: vendorId
                "\"VENDOR_NAME\" TEXT," + // 1: vendorName
                "\"AIRLINE_CODE\" TEXT," + // 2: airlineCode
                "\"AIRPORT_CODE\" TEXT);"); // 3: airportCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VENDOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Vendor entity) {
        // Statements are reused between rows, so clearing first makes a null field bind as SQL
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Statement parameters are 1-based, so vendorId goes to 1 while the cursor reads it from
        // offset 0.
        stmt.bindLong(1, entity.getVendorId());
 
        String vendorName = entity.getVendorName();
        if (vendorName != null) {
            stmt.bindString(2, vendorName);
        }
 
        String airlineCode = entity.getAirlineCode();
        if (airlineCode != null) {
            stmt.bindString(3, airlineCode);
        }
 
        String airportCode = entity.getAirportCode();
        if (airportCode != null) {
            stmt.bindString(4, airportCode);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for greenDAO's path that uses a raw Android
     * SQLiteStatement; both must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Vendor entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVendorId());
 
        String vendorName = entity.getVendorName();
        if (vendorName != null) {
            stmt.bindString(2, vendorName);
        }
 
        String airlineCode = entity.getAirlineCode();
        if (airlineCode != null) {
            stmt.bindString(3, airlineCode);
        }
 
        String airportCode = entity.getAirportCode();
        if (airportCode != null) {
            stmt.bindString(4, airportCode);
        }
    }

    /**
     * The entity has no key column, so there is nothing to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Vendor readEntity(Cursor cursor, int offset) {
        // The offset lets the vendor columns start past other columns in a joined cursor; with
        // offset 4, vendorName is read from column 5. A null cell becomes a null string, while a
        // null VENDOR_ID is not checked for and reads as 0.
        Vendor entity = new Vendor( //
            cursor.getInt(offset + 0), // vendorId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vendorName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // airlineCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // airportCode
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place with the same column mapping instead of allocating a
     * new one.
     */
    @Override
    public void readEntity(Cursor cursor, Vendor entity, int offset) {
        entity.setVendorId(cursor.getInt(offset + 0));
        entity.setVendorName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAirlineCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAirportCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Vendor entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Vendor entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

    /**
     * The SQLite row id from the insert is discarded because Vendor has no field to store it.
     */
    @Override
    protected final Void updateKeyAfterInsert(Vendor entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** Properties of entity Vendor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the cursor ordinal and the fourth marks the column as not a
         * primary key; the ordinals 0 to 3 must match readEntity's offsets.
         */
        public final static Property VendorId = new Property(0, int.class, "vendorId", false, "VENDOR_ID");
        public final static Property VendorName = new Property(1, String.class, "vendorName", false, "VENDOR_NAME");
        public final static Property AirlineCode = new Property(2, String.class, "airlineCode", false, "AIRLINE_CODE");
        public final static Property AirportCode = new Property(3, String.class, "airportCode", false, "AIRPORT_CODE");
    }

}
