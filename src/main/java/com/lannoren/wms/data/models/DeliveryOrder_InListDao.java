/*
 * Maps DeliveryOrder_InList objects to rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by the text id WMS_BDO_ID. The Properties ordinals, the column order in createTable, the
 * 1-based bind indices in both bindValues overloads and the cursor offsets in both readEntity
 * methods all describe the same thirty columns in the same order. A column that is added or moved
 * must therefore be changed in every one of these places together. Three converter fields turn the
 * order state into an integer, and the service-level and error lists into strings, on write and
 * back again on read. Nullable fields are left unbound or read back as null, while primitive
 * fields are always written and read.
 */
package com.lannoren.wms.data.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannoren.wms.data.greenDAO.DeliveryOrderStateConverter;
import com.lannoren.wms.data.greenDAO.GreenDAOOderServiceLevelConverter;
import com.lannoren.wms.data.greenDAO.GreenDAOOrderErrorConverter;
import com.lannoren.wms.data.offlinemode.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table &quot;DELIVERY_ORDER__IN_LIST&quot;.
 */
public class DeliveryOrder_InListDao extends AbstractDao<DeliveryOrder_InList, String> {

    /**
     * Table name, kept equal to the quoted name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "DELIVERY_ORDER__IN_LIST";

    /**
     * Properties of entity DeliveryOrder_InList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag set to true. The greenDAO ordinals are 0-based, so
         * this property is bound at statement index 1 and read at cursor offset + 0.
         */
        public final static Property WmsBdoId = new Property(0, String.class, "wmsBdoId", true, "WMS_BDO_ID");
        public final static Property BdoNumber = new Property(1, String.class, "bdoNumber", false, "BDO_NUMBER");
        public final static Property FirstName = new Property(2, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(3, String.class, "lastName", false, "LAST_NAME");
        /**
         * Declared as Integer because the column holds the converted state number, not the
         * DeliveryOrder.State object the entity exposes. A null state stays SQL NULL.
         */
        public final static Property State = new Property(4, Integer.class, "state", false, "STATE");
        /**
         * Primitive type, matching the NOT NULL INTEGER column. It is bound without a null check
         * and read without isNull.
         */
        public final static Property RouteIndex = new Property(5, int.class, "routeIndex", false, "ROUTE_INDEX");
        public final static Property AirlineCode = new Property(6, String.class, "airlineCode", false, "AIRLINE_CODE");
        public final static Property FlightNumber = new Property(7, String.class, "flightNumber", false, "FLIGHT_NUMBER");
        public final static Property AirportCode = new Property(8, String.class, "airportCode", false, "AIRPORT_CODE");
        public final static Property AirlineName = new Property(9, String.class, "airlineName", false, "AIRLINE_NAME");
        public final static Property AirportName = new Property(10, String.class, "airportName", false, "AIRPORT_NAME");
        public final static Property VendorName = new Property(11, String.class, "vendorName", false, "VENDOR_NAME");
        /**
         * A boolean kept in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property IsVip = new Property(12, boolean.class, "isVip", false, "IS_VIP");
        public final static Property DeliveryDate = new Property(13, String.class, "deliveryDate", false, "DELIVERY_DATE");
        public final static Property DurationCode = new Property(14, String.class, "durationCode", false, "DURATION_CODE");
        public final static Property Address1 = new Property(15, String.class, "address1", false, "ADDRESS1");
        public final static Property Address2 = new Property(16, String.class, "address2", false, "ADDRESS2");
        public final static Property AddressCity = new Property(17, String.class, "addressCity", false, "ADDRESS_CITY");
        public final static Property AddressState = new Property(18, String.class, "addressState", false, "ADDRESS_STATE");
        public final static Property AddressPostalCode = new Property(19, String.class, "addressPostalCode", false, "ADDRESS_POSTAL_CODE");
        public final static Property AddressCountry = new Property(20, String.class, "addressCountry", false, "ADDRESS_COUNTRY");
        /**
         * Boxed Double, so a missing coordinate is stored as NULL instead of 0.0.
         */
        public final static Property AddressLatitude = new Property(21, Double.class, "addressLatitude", false, "ADDRESS_LATITUDE");
        public final static Property AddressLongitude = new Property(22, Double.class, "addressLongitude", false, "ADDRESS_LONGITUDE");
        public final static Property ItemsCount = new Property(23, int.class, "itemsCount", false, "ITEMS_COUNT");
        public final static Property ScannedItemsCount = new Property(24, int.class, "scannedItemsCount", false, "SCANNED_ITEMS_COUNT");
        public final static Property LastModified = new Property(25, String.class, "lastModified", false, "LAST_MODIFIED");
        /**
         * Declared as a String column, although the entity holds a List of service levels.
         * serviceLevelConverter turns one into the other.
         */
        public final static Property ServiceLevel = new Property(26, String.class, "serviceLevel", false, "SERVICE_LEVEL");
        public final static Property CommunityAccessCode = new Property(27, String.class, "communityAccessCode", false, "COMMUNITY_ACCESS_CODE");
        public final static Property AdditionalRequests = new Property(28, String.class, "additionalRequests", false, "ADDITIONAL_REQUESTS");
        /**
         * Same pattern as ServiceLevel: the column is text and errorConverter maps it to and from
         * the entity's list of errors.
         */
        public final static Property Error = new Property(29, String.class, "error", false, "ERROR");
    }

    /**
     * One converter instance per DAO, shared by both bindValues overloads and both readEntity
     * methods, so reads and writes use the same mapping.
     */
    private final DeliveryOrderStateConverter stateConverter = new DeliveryOrderStateConverter();
    private final GreenDAOOderServiceLevelConverter serviceLevelConverter = new GreenDAOOderServiceLevelConverter();
    private final GreenDAOOrderErrorConverter errorConverter = new GreenDAOOrderErrorConverter();

    /**
     * Constructor for use without a session. The config supplies the table and property metadata
     * to the base class.
     */
    public DeliveryOrder_InListDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor that also ties the DAO to a DaoSession, as the generated session uses it.
     */
    public DeliveryOrder_InListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there. With false, creating it a second time fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL because their entity getters cannot return null. Every
        // other column accepts NULL, which the bind methods produce by leaving a parameter
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"DELIVERY_ORDER__IN_LIST\" (" +
                "\"WMS_BDO_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: wmsBdoId
                "\"BDO_NUMBER\" TEXT," + // 1: bdoNumber
                "\"FIRST_NAME\" TEXT," + // 2: firstName
                "\"LAST_NAME\" TEXT," + // 3: lastName
                "\"STATE\" INTEGER," + // 4: state
                "\"ROUTE_INDEX\" INTEGER NOT NULL ," + // 5: routeIndex
                "\"AIRLINE_CODE\" TEXT," + // 6: airlineCode
                "\"FLIGHT_NUMBER\" TEXT," + // 7: flightNumber
                "\"AIRPORT_CODE\" TEXT," + // 8: airportCode
                "\"AIRLINE_NAME\" TEXT," + // 9: airlineName
                "\"AIRPORT_NAME\" TEXT," + // 10: airportName
                "\"VENDOR_NAME\" TEXT," + // 11: vendorName
                "\"IS_VIP\" INTEGER NOT NULL ," + // 12: isVip
                "\"DELIVERY_DATE\" TEXT," + // 13: deliveryDate
                "\"DURATION_CODE\" TEXT," + // 14: durationCode
                "\"ADDRESS1\" TEXT," + // 15: address1
                "\"ADDRESS2\" TEXT," + // 16: address2
                "\"ADDRESS_CITY\" TEXT," + // 17: addressCity
                "\"ADDRESS_STATE\" TEXT," + // 18: addressState
                "\"ADDRESS_POSTAL_CODE\" TEXT," + // 19: addressPostalCode
                "\"ADDRESS_COUNTRY\" TEXT," + // 20: addressCountry
                "\"ADDRESS_LATITUDE\" REAL," + // 21: addressLatitude
                "\"ADDRESS_LONGITUDE\" REAL," + // 22: addressLongitude
                "\"ITEMS_COUNT\" INTEGER NOT NULL ," + // 23: itemsCount
                "\"SCANNED_ITEMS_COUNT\" INTEGER NOT NULL ," + // 24: scannedItemsCount
                "\"LAST_MODIFIED\" TEXT," + // 25: lastModified
                "\"SERVICE_LEVEL\" TEXT," + // 26: serviceLevel
                "\"COMMUNITY_ACCESS_CODE\" TEXT," + // 27: communityAccessCode
                "\"ADDITIONAL_REQUESTS\" TEXT," + // 28: additionalRequests
                "\"ERROR\" TEXT);"); // 29: error
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails in SQLite. The table
        // name is quoted here exactly as in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELIVERY_ORDER__IN_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeliveryOrder_InList entity) {
        // Resets every parameter to NULL first. Statements are reused, so a null field skipped
        // below would otherwise keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // Bound without a null check, because the key column is TEXT PRIMARY KEY NOT NULL. An
        // entity must therefore carry its id before it is saved.
        stmt.bindString(1, entity.getWmsBdoId());
 
        String bdoNumber = entity.getBdoNumber();
        if (bdoNumber != null) {
            stmt.bindString(2, bdoNumber);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(3, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(4, lastName);
        }
 
        // The converter turns the enum into a number for the INTEGER column. readEntity reverses
        // it with convertToEntityProperty on getInt.
        DeliveryOrder.State state = entity.getState();
        if (state != null) {
            stmt.bindLong(5, stateConverter.convertToDatabaseValue(state));
        }
        // The primitive int is always bound, so a route index that was never set is stored as 0,
        // not NULL.
        stmt.bindLong(6, entity.getRouteIndex());
 
        String airlineCode = entity.getAirlineCode();
        if (airlineCode != null) {
            stmt.bindString(7, airlineCode);
        }
 
        String flightNumber = entity.getFlightNumber();
        if (flightNumber != null) {
            stmt.bindString(8, flightNumber);
        }
 
        String airportCode = entity.getAirportCode();
        if (airportCode != null) {
            stmt.bindString(9, airportCode);
        }
 
        String airlineName = entity.getAirlineName();
        if (airlineName != null) {
            stmt.bindString(10, airlineName);
        }
 
        String airportName = entity.getAirportName();
        if (airportName != null) {
            stmt.bindString(11, airportName);
        }
 
        String vendorName = entity.getVendorName();
        if (vendorName != null) {
            stmt.bindString(12, vendorName);
        }
        // The boolean is stored as a number: true binds 1L, false binds 0L. readEntity treats any
        // non-zero value as true.
        stmt.bindLong(13, entity.getIsVip() ? 1L: 0L);
 
        String deliveryDate = entity.getDeliveryDate();
        if (deliveryDate != null) {
            stmt.bindString(14, deliveryDate);
        }
 
        String durationCode = entity.getDurationCode();
        if (durationCode != null) {
            stmt.bindString(15, durationCode);
        }
 
        String address1 = entity.getAddress1();
        if (address1 != null) {
            stmt.bindString(16, address1);
        }
 
        String address2 = entity.getAddress2();
        if (address2 != null) {
            stmt.bindString(17, address2);
        }
 
        String addressCity = entity.getAddressCity();
        if (addressCity != null) {
            stmt.bindString(18, addressCity);
        }
 
        String addressState = entity.getAddressState();
        if (addressState != null) {
            stmt.bindString(19, addressState);
        }
 
        String addressPostalCode = entity.getAddressPostalCode();
        if (addressPostalCode != null) {
            stmt.bindString(20, addressPostalCode);
        }
 
        String addressCountry = entity.getAddressCountry();
        if (addressCountry != null) {
            stmt.bindString(21, addressCountry);
        }
 
        // Unboxed to a double only when present. A null coordinate is skipped and stays NULL from
        // clearBindings.
        Double addressLatitude = entity.getAddressLatitude();
        if (addressLatitude != null) {
            stmt.bindDouble(22, addressLatitude);
        }
 
        Double addressLongitude = entity.getAddressLongitude();
        if (addressLongitude != null) {
            stmt.bindDouble(23, addressLongitude);
        }
        // Both counts are primitives and always bound, filling positions 24 and 25 for ordinals 23
        // and 24.
        stmt.bindLong(24, entity.getItemsCount());
        stmt.bindLong(25, entity.getScannedItemsCount());
 
        String lastModified = entity.getLastModified();
        if (lastModified != null) {
            stmt.bindString(26, lastModified);
        }
 
        // The whole list is collapsed into one string by the converter. A null list leaves the
        // column NULL, while a non-null list, empty or not, is always passed to the converter.
        List<DeliveryOrder.ServiceLevel> serviceLevel = entity.getServiceLevel();
        if (serviceLevel != null) {
            stmt.bindString(27, serviceLevelConverter.convertToDatabaseValue(serviceLevel));
        }
 
        String communityAccessCode = entity.getCommunityAccessCode();
        if (communityAccessCode != null) {
            stmt.bindString(28, communityAccessCode);
        }
 
        String additionalRequests = entity.getAdditionalRequests();
        if (additionalRequests != null) {
            stmt.bindString(29, additionalRequests);
        }
 
        // Last column, index 30, for ordinal 29. The converter writes the error list as one text
        // value.
        List<DeliveryOrder.Error> error = entity.getError();
        if (error != null) {
            stmt.bindString(30, errorConverter.convertToDatabaseValue(error));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. Both
     * bodies must keep identical indices and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeliveryOrder_InList entity) {
        // Clears earlier values so that skipped nullable fields bind as NULL on this reused
        // statement.
        stmt.clearBindings();
 
        // Android's SQLiteStatement.bindString rejects a null argument with
        // IllegalArgumentException, so a missing id stops the write here.
        stmt.bindString(1, entity.getWmsBdoId());
 
        String bdoNumber = entity.getBdoNumber();
        if (bdoNumber != null) {
            stmt.bindString(2, bdoNumber);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(3, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(4, lastName);
        }
 
        // Converted to a number the same way as in the other overload, so rows written by either
        // path read back alike.
        DeliveryOrder.State state = entity.getState();
        if (state != null) {
            stmt.bindLong(5, stateConverter.convertToDatabaseValue(state));
        }
        stmt.bindLong(6, entity.getRouteIndex());
 
        String airlineCode = entity.getAirlineCode();
        if (airlineCode != null) {
            stmt.bindString(7, airlineCode);
        }
 
        String flightNumber = entity.getFlightNumber();
        if (flightNumber != null) {
            stmt.bindString(8, flightNumber);
        }
 
        String airportCode = entity.getAirportCode();
        if (airportCode != null) {
            stmt.bindString(9, airportCode);
        }
 
        String airlineName = entity.getAirlineName();
        if (airlineName != null) {
            stmt.bindString(10, airlineName);
        }
 
        String airportName = entity.getAirportName();
        if (airportName != null) {
            stmt.bindString(11, airportName);
        }
 
        String vendorName = entity.getVendorName();
        if (vendorName != null) {
            stmt.bindString(12, vendorName);
        }
        // Stored as 1 or 0, as in the DatabaseStatement overload.
        stmt.bindLong(13, entity.getIsVip() ? 1L: 0L);
 
        String deliveryDate = entity.getDeliveryDate();
        if (deliveryDate != null) {
            stmt.bindString(14, deliveryDate);
        }
 
        String durationCode = entity.getDurationCode();
        if (durationCode != null) {
            stmt.bindString(15, durationCode);
        }
 
        String address1 = entity.getAddress1();
        if (address1 != null) {
            stmt.bindString(16, address1);
        }
 
        String address2 = entity.getAddress2();
        if (address2 != null) {
            stmt.bindString(17, address2);
        }
 
        String addressCity = entity.getAddressCity();
        if (addressCity != null) {
            stmt.bindString(18, addressCity);
        }
 
        String addressState = entity.getAddressState();
        if (addressState != null) {
            stmt.bindString(19, addressState);
        }
 
        String addressPostalCode = entity.getAddressPostalCode();
        if (addressPostalCode != null) {
            stmt.bindString(20, addressPostalCode);
        }
 
        String addressCountry = entity.getAddressCountry();
        if (addressCountry != null) {
            stmt.bindString(21, addressCountry);
        }
 
        Double addressLatitude = entity.getAddressLatitude();
        if (addressLatitude != null) {
            stmt.bindDouble(22, addressLatitude);
        }
 
        Double addressLongitude = entity.getAddressLongitude();
        if (addressLongitude != null) {
            stmt.bindDouble(23, addressLongitude);
        }
        stmt.bindLong(24, entity.getItemsCount());
        stmt.bindLong(25, entity.getScannedItemsCount());
 
        String lastModified = entity.getLastModified();
        if (lastModified != null) {
            stmt.bindString(26, lastModified);
        }
 
        // The list is serialized through the same converter instance, so the stored text matches
        // what readEntity decodes.
        List<DeliveryOrder.ServiceLevel> serviceLevel = entity.getServiceLevel();
        if (serviceLevel != null) {
            stmt.bindString(27, serviceLevelConverter.convertToDatabaseValue(serviceLevel));
        }
 
        String communityAccessCode = entity.getCommunityAccessCode();
        if (communityAccessCode != null) {
            stmt.bindString(28, communityAccessCode);
        }
 
        String additionalRequests = entity.getAdditionalRequests();
        if (additionalRequests != null) {
            stmt.bindString(29, additionalRequests);
        }
 
        // Position 30 holds the serialized error list. A null list leaves the column NULL.
        List<DeliveryOrder.Error> error = entity.getError();
        if (error != null) {
            stmt.bindString(30, errorConverter.convertToDatabaseValue(error));
        }
    }

    /**
     * The key is the first of this entity's columns, read at offset + 0. The offset lets the
     * columns start later in a joined cursor.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Read with no isNull check, because the primary-key column cannot hold NULL.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeliveryOrder_InList readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which must stay aligned with
        // the column order. Each value comes from offset + ordinal, so with offset 5, bdoNumber is
        // read from cursor column 6. Nullable columns are tested with isNull first so that NULL
        // becomes null rather than a default. The primitive columns 5, 12, 23 and 24 are NOT NULL
        // and read directly.
        DeliveryOrder_InList entity = new DeliveryOrder_InList(
            cursor.getString(offset + 0), // wmsBdoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bdoNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastName
            cursor.isNull(offset + 4) ? null : stateConverter.convertToEntityProperty(cursor.getInt(offset + 4)), // state
            cursor.getInt(offset + 5), // routeIndex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // airlineCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // flightNumber
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // airportCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // airlineName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // airportName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // vendorName
            cursor.getShort(offset + 12) != 0, // isVip
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deliveryDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // durationCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // address1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // address2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // addressCity
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // addressState
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // addressPostalCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // addressCountry
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // addressLatitude
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // addressLongitude
            cursor.getInt(offset + 23), // itemsCount
            cursor.getInt(offset + 24), // scannedItemsCount
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // lastModified
            cursor.isNull(offset + 26) ? null : serviceLevelConverter.convertToEntityProperty(cursor.getString(offset + 26)), // serviceLevel
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // communityAccessCode
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // additionalRequests
            cursor.isNull(offset + 29) ? null : errorConverter.convertToEntityProperty(cursor.getString(offset + 29)) // error
        );
        // Returns a new object on each call. The second readEntity overload fills an existing one
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeliveryOrder_InList entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, using the same offsets and
        // null rules as the constructor-based readEntity.
        entity.setWmsBdoId(cursor.getString(offset + 0));
        entity.setBdoNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL state column gives a null state. Otherwise the stored integer is mapped back to
        // the enum by the shared converter.
        entity.setState(cursor.isNull(offset + 4) ? null : stateConverter.convertToEntityProperty(cursor.getInt(offset + 4)));
        entity.setRouteIndex(cursor.getInt(offset + 5));
        entity.setAirlineCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFlightNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAirportCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAirlineName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAirportName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVendorName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Read as a short and compared with 0: a stored 1 gives true and a stored 0 gives false.
        entity.setIsVip(cursor.getShort(offset + 12) != 0);
        entity.setDeliveryDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDurationCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAddress1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAddress2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAddressCity(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAddressState(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAddressPostalCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAddressCountry(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAddressLatitude(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setAddressLongitude(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setItemsCount(cursor.getInt(offset + 23));
        entity.setScannedItemsCount(cursor.getInt(offset + 24));
        entity.setLastModified(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // The serialized text is turned back into a list only when the column is non-NULL, so a
        // stored NULL yields a null list, not an empty one.
        entity.setServiceLevel(cursor.isNull(offset + 26) ? null : serviceLevelConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setCommunityAccessCode(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAdditionalRequests(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setError(cursor.isNull(offset + 29) ? null : errorConverter.convertToEntityProperty(cursor.getString(offset + 29)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DeliveryOrder_InList entity, long rowId) {
        // The key is the text id already set on the entity, so the SQLite rowId from the insert is
        // not used.
        return entity.getWmsBdoId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DeliveryOrder_InList entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getWmsBdoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated in place,
        // as the second readEntity overload allows.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(DeliveryOrder_InList entity) {
        // Calling this always throws UnsupportedOperationException. Callers must get the key with
        // getKey instead.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
