/*
 * Maps DeliveryOrder entities to and from a 36-column SQLite table keyed by the text column
 * WMS_BDO_ID, as a greenDAO AbstractDao subclass. The static createTable and dropTable manage the
 * schema. The two bindValues methods write an entity into a prepared statement, and readKey and
 * both readEntity methods rebuild entities from a cursor. All of them share one positional layout:
 * column ordinal n in the CREATE TABLE, the Properties class and cursor offset n, and statement
 * index n + 1. Structured fields pass through converter instances held by each DAO, which turn
 * them into INTEGER or TEXT values on write and back on read.
 */
package com.lannoren.wms.data.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannoren.wms.data.greenDAO.DeliveryOrderStateConverter;
import com.lannoren.wms.data.greenDAO.DeliveryOrderStatusTypeConverter;
import com.lannoren.wms.data.greenDAO.GreenDAOBaggageItemsConverter;
import com.lannoren.wms.data.greenDAO.GreenDAOClientInfoConverter;
import com.lannoren.wms.data.greenDAO.GreenDAOOderServiceLevelConverter;
import com.lannoren.wms.data.greenDAO.GreenDAOOrderErrorConverter;
import com.lannoren.wms.data.greenDAO.GreenDAOPhotoConverter;
import com.lannoren.wms.data.greenDAO.GreenDAOUserLocationConverter;
import com.lannoren.wms.data.offlinemode.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The entity type is DeliveryOrder and the key type is String, so rows are identified by the
 * wmsBdoId text value rather than by the SQLite row id.
 */
public class DeliveryOrderDao extends AbstractDao<DeliveryOrder, String> {

    /**
     * This is the same table name as the quoted literal in createTable and dropTable. Those
     * methods repeat the name instead of reading this constant, so a rename has to change all
     * three places.
     */
    public static final String TABLENAME = "DELIVERY_ORDER";


    /**
     * This variant has no DaoSession. The converter fields below are created the same way
     * whichever constructor is used.
     */
    public DeliveryOrderDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also hands the DaoSession to the base class.
     */
    public DeliveryOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true ifNotExists lets callers run this on a database that may already hold the table.
        // With false, a second call fails because SQLite rejects creating an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the ordinals used everywhere else: the trailing index comments
        // match Properties, the cursor offsets and, plus one, the bind indices. Only the key and
        // the primitive fields (isVip, routeIndex, itemsCount, scannedItemsCount, signatureWaived,
        // pickupAtDistributionCenter) are NOT NULL. Every other column accepts NULL, which
        // bindValues produces by leaving the slot unbound. STATE is INTEGER because its converter
        // yields a number, while the other converted fields are stored as TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"DELIVERY_ORDER\" (" + //
                "\"WMS_BDO_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: wmsBdoId
                "\"BDO_NUMBER\" TEXT," + // 1: bdoNumber
                "\"STATE\" INTEGER," + // 2: state
                "\"IS_VIP\" INTEGER NOT NULL ," + // 3: isVip
                "\"DELIVERY_DATE\" TEXT," + // 4: deliveryDate
                "\"DELIVERY_DATE_START\" TEXT," + // 5: deliveryDateStart
                "\"DELIVERY_DATE_END\" TEXT," + // 6: deliveryDateEnd
                "\"ROUTE_INDEX\" INTEGER NOT NULL ," + // 7: routeIndex
                "\"SIGNATURE\" TEXT," + // 8: signature
                "\"NOTES\" TEXT," + // 9: notes
                "\"DURATION_CODE\" TEXT," + // 10: durationCode
                "\"CLIENT_INFO\" TEXT," + // 11: clientInfo
                "\"USER_LOCATION\" TEXT," + // 12: userLocation
                "\"BAGGAGE_ITEMS\" TEXT," + // 13: baggageItems
                "\"ORDER_PHOTOS\" TEXT," + // 14: orderPhotos
                "\"ITEMS_COUNT\" INTEGER NOT NULL ," + // 15: itemsCount
                "\"SCANNED_ITEMS_COUNT\" INTEGER NOT NULL ," + // 16: scannedItemsCount
                "\"LAST_MODIFIED\" TEXT," + // 17: lastModified
                "\"SIGNATURE_WAIVED\" INTEGER NOT NULL ," + // 18: signatureWaived
                "\"SERVICE_LEVEL\" TEXT," + // 19: serviceLevel
                "\"COMMUNITY_ACCESS_CODE\" TEXT," + // 20: communityAccessCode
                "\"ADDITIONAL_REQUESTS\" TEXT," + // 21: additionalRequests
                "\"AIRLINE_CODE\" TEXT," + // 22: airlineCode
                "\"AIRPORT_CODE\" TEXT," + // 23: airportCode
                "\"AIRLINE_ID\" TEXT," + // 24: airlineId
                "\"AIRLINE_NAME\" TEXT," + // 25: airlineName
                "\"AIRPORT_NAME\" TEXT," + // 26: airportName
                "\"VENDOR_NAME\" TEXT," + // 27: vendorName
                "\"FLIGHT_NUMBER\" TEXT," + // 28: flightNumber
                "\"SCHEDULED_ARRIVAL_TIME\" TEXT," + // 29: scheduledArrivalTime
                "\"ACTUAL_ARRIVAL_TIME\" TEXT," + // 30: actualArrivalTime
                "\"FLIGHT_STATUS\" TEXT," + // 31: flightStatus
                "\"STATUS_TYPE\" TEXT," + // 32: statusType
                "\"PNR\" TEXT," + // 33: pnr
                "\"PICKUP_AT_DISTRIBUTION_CENTER\" INTEGER NOT NULL ," + // 34: pickupAtDistributionCenter
                "\"ERROR\" TEXT);"); // 35: error
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an error; with true, the statement
        // does nothing when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELIVERY_ORDER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeliveryOrder entity) {
        // Clearing first matters when a prepared statement is reused across entities. A null field
        // skips its bind call, so without the clear that slot would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // Bind indices are 1-based, one above the column ordinal. A null key is left unbound here,
        // and the NOT NULL primary key column then rejects the row on insert.
        String wmsBdoId = entity.getWmsBdoId();
        if (wmsBdoId != null) {
            stmt.bindString(1, wmsBdoId);
        }
 
        String bdoNumber = entity.getBdoNumber();
        if (bdoNumber != null) {
            stmt.bindString(2, bdoNumber);
        }
 
        DeliveryOrder.State state = entity.getState();
        if (state != null) {
            // State goes through its converter to a long for the INTEGER STATE column. A null
            // state leaves the column NULL.
            stmt.bindLong(3, stateConverter.convertToDatabaseValue(state));
        }
        // Booleans are stored as 1 or 0; for example, isVip true binds 1L. readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(4, entity.getIsVip() ? 1L: 0L);
 
        String deliveryDate = entity.getDeliveryDate();
        if (deliveryDate != null) {
            stmt.bindString(5, deliveryDate);
        }
 
        String deliveryDateStart = entity.getDeliveryDateStart();
        if (deliveryDateStart != null) {
            stmt.bindString(6, deliveryDateStart);
        }
 
        String deliveryDateEnd = entity.getDeliveryDateEnd();
        if (deliveryDateEnd != null) {
            stmt.bindString(7, deliveryDateEnd);
        }
        // Primitive fields have no null case, so they are always bound. routeIndex lands at index
        // 8 for column ordinal 7.
        stmt.bindLong(8, entity.getRouteIndex());
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(10, notes);
        }
 
        String durationCode = entity.getDurationCode();
        if (durationCode != null) {
            stmt.bindString(11, durationCode);
        }
 
        // Structured values are serialized to a string by their converter and stored in a TEXT
        // column. The same converter instance reads that string back in readEntity, so changing
        // the serialized format affects how existing rows load.
        ClientInfo clientInfo = entity.getClientInfo();
        if (clientInfo != null) {
            stmt.bindString(12, clientInfoConverter.convertToDatabaseValue(clientInfo));
        }
 
        UserLocation userLocation = entity.getUserLocation();
        if (userLocation != null) {
            stmt.bindString(13, userLocationConverter.convertToDatabaseValue(userLocation));
        }
 
        // Lists are bound only when non-null. An empty list still goes through the converter, so
        // whatever the converter writes for it is stored instead of NULL.
        List<BaggageItem> baggageItems = entity.getBaggageItems();
        if (baggageItems != null) {
            stmt.bindString(14, baggageItemsConverter.convertToDatabaseValue(baggageItems));
        }
 
        List<Photo> orderPhotos = entity.getOrderPhotos();
        if (orderPhotos != null) {
            stmt.bindString(15, orderPhotosConverter.convertToDatabaseValue(orderPhotos));
        }
        // Both counts are plain ints and are always bound, even when zero.
        stmt.bindLong(16, entity.getItemsCount());
        stmt.bindLong(17, entity.getScannedItemsCount());
 
        String lastModified = entity.getLastModified();
        if (lastModified != null) {
            stmt.bindString(18, lastModified);
        }
        stmt.bindLong(19, entity.getSignatureWaived() ? 1L: 0L);
 
        // The service levels, a list of DeliveryOrder.ServiceLevel values, are flattened into one
        // TEXT column by serviceLevelConverter.
        List<DeliveryOrder.ServiceLevel> serviceLevel = entity.getServiceLevel();
        if (serviceLevel != null) {
            stmt.bindString(20, serviceLevelConverter.convertToDatabaseValue(serviceLevel));
        }
 
        String communityAccessCode = entity.getCommunityAccessCode();
        if (communityAccessCode != null) {
            stmt.bindString(21, communityAccessCode);
        }
 
        String additionalRequests = entity.getAdditionalRequests();
        if (additionalRequests != null) {
            stmt.bindString(22, additionalRequests);
        }
 
        String airlineCode = entity.getAirlineCode();
        if (airlineCode != null) {
            stmt.bindString(23, airlineCode);
        }
 
        String airportCode = entity.getAirportCode();
        if (airportCode != null) {
            stmt.bindString(24, airportCode);
        }
 
        String airlineId = entity.getAirlineId();
        if (airlineId != null) {
            stmt.bindString(25, airlineId);
        }
 
        String airlineName = entity.getAirlineName();
        if (airlineName != null) {
            stmt.bindString(26, airlineName);
        }
 
        String airportName = entity.getAirportName();
        if (airportName != null) {
            stmt.bindString(27, airportName);
        }
 
        String vendorName = entity.getVendorName();
        if (vendorName != null) {
            stmt.bindString(28, vendorName);
        }
 
        String flightNumber = entity.getFlightNumber();
        if (flightNumber != null) {
            stmt.bindString(29, flightNumber);
        }
 
        String scheduledArrivalTime = entity.getScheduledArrivalTime();
        if (scheduledArrivalTime != null) {
            stmt.bindString(30, scheduledArrivalTime);
        }
 
        String actualArrivalTime = entity.getActualArrivalTime();
        if (actualArrivalTime != null) {
            stmt.bindString(31, actualArrivalTime);
        }
 
        String flightStatus = entity.getFlightStatus();
        if (flightStatus != null) {
            stmt.bindString(32, flightStatus);
        }
 
        // StatusType is nested in DeliveryOrderUpdate, not DeliveryOrder, and is stored as text
        // through statusTypeConverter.
        DeliveryOrderUpdate.StatusType statusType = entity.getStatusType();
        if (statusType != null) {
            stmt.bindString(33, statusTypeConverter.convertToDatabaseValue(statusType));
        }
 
        String pnr = entity.getPnr();
        if (pnr != null) {
            stmt.bindString(34, pnr);
        }
        // Index 35 is the last primitive column; pickupAtDistributionCenter binds 1L or 0L like
        // the other booleans.
        stmt.bindLong(35, entity.getPickupAtDistributionCenter() ? 1L: 0L);
 
        // This is the highest bind index, 36 for column ordinal 35, matching the 36 columns of the
        // table.
        List<DeliveryOrder.Error> error = entity.getError();
        if (error != null) {
            stmt.bindString(36, errorConverter.convertToDatabaseValue(error));
        }
    }

    /**
     * This does the same binding as the DatabaseStatement variant, but against Android's
     * SQLiteStatement directly. The two must stay identical field for field, or rows written
     * through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeliveryOrder entity) {
        stmt.clearBindings();
 
        String wmsBdoId = entity.getWmsBdoId();
        if (wmsBdoId != null) {
            stmt.bindString(1, wmsBdoId);
        }
 
        String bdoNumber = entity.getBdoNumber();
        if (bdoNumber != null) {
            stmt.bindString(2, bdoNumber);
        }
 
        DeliveryOrder.State state = entity.getState();
        if (state != null) {
            // State uses bindLong here as in the other variant, so the INTEGER STATE column gets
            // the same value whichever statement type is used.
            stmt.bindLong(3, stateConverter.convertToDatabaseValue(state));
        }
        stmt.bindLong(4, entity.getIsVip() ? 1L: 0L);
 
        String deliveryDate = entity.getDeliveryDate();
        if (deliveryDate != null) {
            stmt.bindString(5, deliveryDate);
        }
 
        String deliveryDateStart = entity.getDeliveryDateStart();
        if (deliveryDateStart != null) {
            stmt.bindString(6, deliveryDateStart);
        }
 
        String deliveryDateEnd = entity.getDeliveryDateEnd();
        if (deliveryDateEnd != null) {
            stmt.bindString(7, deliveryDateEnd);
        }
        stmt.bindLong(8, entity.getRouteIndex());
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(10, notes);
        }
 
        String durationCode = entity.getDurationCode();
        if (durationCode != null) {
            stmt.bindString(11, durationCode);
        }
 
        ClientInfo clientInfo = entity.getClientInfo();
        if (clientInfo != null) {
            stmt.bindString(12, clientInfoConverter.convertToDatabaseValue(clientInfo));
        }
 
        UserLocation userLocation = entity.getUserLocation();
        if (userLocation != null) {
            stmt.bindString(13, userLocationConverter.convertToDatabaseValue(userLocation));
        }
 
        List<BaggageItem> baggageItems = entity.getBaggageItems();
        if (baggageItems != null) {
            stmt.bindString(14, baggageItemsConverter.convertToDatabaseValue(baggageItems));
        }
 
        List<Photo> orderPhotos = entity.getOrderPhotos();
        if (orderPhotos != null) {
            stmt.bindString(15, orderPhotosConverter.convertToDatabaseValue(orderPhotos));
        }
        stmt.bindLong(16, entity.getItemsCount());
        stmt.bindLong(17, entity.getScannedItemsCount());
 
        String lastModified = entity.getLastModified();
        if (lastModified != null) {
            stmt.bindString(18, lastModified);
        }
        stmt.bindLong(19, entity.getSignatureWaived() ? 1L: 0L);
 
        List<DeliveryOrder.ServiceLevel> serviceLevel = entity.getServiceLevel();
        if (serviceLevel != null) {
            stmt.bindString(20, serviceLevelConverter.convertToDatabaseValue(serviceLevel));
        }
 
        String communityAccessCode = entity.getCommunityAccessCode();
        if (communityAccessCode != null) {
            stmt.bindString(21, communityAccessCode);
        }
 
        String additionalRequests = entity.getAdditionalRequests();
        if (additionalRequests != null) {
            stmt.bindString(22, additionalRequests);
        }
 
        String airlineCode = entity.getAirlineCode();
        if (airlineCode != null) {
            stmt.bindString(23, airlineCode);
        }
 
        String airportCode = entity.getAirportCode();
        if (airportCode != null) {
            stmt.bindString(24, airportCode);
        }
 
        String airlineId = entity.getAirlineId();
        if (airlineId != null) {
            stmt.bindString(25, airlineId);
        }
 
        String airlineName = entity.getAirlineName();
        if (airlineName != null) {
            stmt.bindString(26, airlineName);
        }
 
        String airportName = entity.getAirportName();
        if (airportName != null) {
            stmt.bindString(27, airportName);
        }
 
        String vendorName = entity.getVendorName();
        if (vendorName != null) {
            stmt.bindString(28, vendorName);
        }
 
        String flightNumber = entity.getFlightNumber();
        if (flightNumber != null) {
            stmt.bindString(29, flightNumber);
        }
 
        String scheduledArrivalTime = entity.getScheduledArrivalTime();
        if (scheduledArrivalTime != null) {
            stmt.bindString(30, scheduledArrivalTime);
        }
 
        String actualArrivalTime = entity.getActualArrivalTime();
        if (actualArrivalTime != null) {
            stmt.bindString(31, actualArrivalTime);
        }
 
        String flightStatus = entity.getFlightStatus();
        if (flightStatus != null) {
            stmt.bindString(32, flightStatus);
        }
 
        DeliveryOrderUpdate.StatusType statusType = entity.getStatusType();
        if (statusType != null) {
            stmt.bindString(33, statusTypeConverter.convertToDatabaseValue(statusType));
        }
 
        String pnr = entity.getPnr();
        if (pnr != null) {
            stmt.bindString(34, pnr);
        }
        stmt.bindLong(35, entity.getPickupAtDistributionCenter() ? 1L: 0L);
 
        List<DeliveryOrder.Error> error = entity.getError();
        if (error != null) {
            stmt.bindString(36, errorConverter.convertToDatabaseValue(error));
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so offset marks where those columns begin
        // in the cursor. A NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeliveryOrder readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order exactly. Adding or reordering a column
        // therefore means changing the schema, Properties, both bindValues methods and this
        // argument list together. With an offset of 5, for example when another table's five
        // columns come first in a joined query, wmsBdoId is read from cursor column 5 and error
        // from column 40. NOT NULL boolean columns are read with getShort and no isNull check, so
        // a stored 1 gives true and 0 gives false.
        DeliveryOrder entity = new DeliveryOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // wmsBdoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bdoNumber
            cursor.isNull(offset + 2) ? null : stateConverter.convertToEntityProperty(cursor.getInt(offset + 2)), // state
            cursor.getShort(offset + 3) != 0, // isVip
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deliveryDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deliveryDateStart
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deliveryDateEnd
            cursor.getInt(offset + 7), // routeIndex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // signature
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // notes
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // durationCode
            cursor.isNull(offset + 11) ? null : clientInfoConverter.convertToEntityProperty(cursor.getString(offset + 11)), // clientInfo
            cursor.isNull(offset + 12) ? null : userLocationConverter.convertToEntityProperty(cursor.getString(offset + 12)), // userLocation
            cursor.isNull(offset + 13) ? null : baggageItemsConverter.convertToEntityProperty(cursor.getString(offset + 13)), // baggageItems
            cursor.isNull(offset + 14) ? null : orderPhotosConverter.convertToEntityProperty(cursor.getString(offset + 14)), // orderPhotos
            cursor.getInt(offset + 15), // itemsCount
            cursor.getInt(offset + 16), // scannedItemsCount
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // lastModified
            cursor.getShort(offset + 18) != 0, // signatureWaived
            cursor.isNull(offset + 19) ? null : serviceLevelConverter.convertToEntityProperty(cursor.getString(offset + 19)), // serviceLevel
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // communityAccessCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // additionalRequests
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // airlineCode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // airportCode
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // airlineId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // airlineName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // airportName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // vendorName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // flightNumber
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // scheduledArrivalTime
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // actualArrivalTime
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // flightStatus
            cursor.isNull(offset + 32) ? null : statusTypeConverter.convertToEntityProperty(cursor.getString(offset + 32)), // statusType
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // pnr
            cursor.getShort(offset + 34) != 0, // pickupAtDistributionCenter
            cursor.isNull(offset + 35) ? null : errorConverter.convertToEntityProperty(cursor.getString(offset + 35)) // error
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeliveryOrder entity, int offset) {
        // Every field of an existing instance is overwritten from the same column layout as the
        // constructor-based readEntity, so the two read methods must stay in step. A NULL column
        // resets its field to null instead of keeping the old value.
        entity.setWmsBdoId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBdoNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // STATE is read with getInt, matching the long bound on write, before the converter maps
        // it back to a DeliveryOrder.State.
        entity.setState(cursor.isNull(offset + 2) ? null : stateConverter.convertToEntityProperty(cursor.getInt(offset + 2)));
        entity.setIsVip(cursor.getShort(offset + 3) != 0);
        entity.setDeliveryDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeliveryDateStart(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeliveryDateEnd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRouteIndex(cursor.getInt(offset + 7));
        entity.setSignature(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNotes(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDurationCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Converted TEXT columns are checked for NULL first, so the converter only receives a
        // non-null string.
        entity.setClientInfo(cursor.isNull(offset + 11) ? null : clientInfoConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setUserLocation(cursor.isNull(offset + 12) ? null : userLocationConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setBaggageItems(cursor.isNull(offset + 13) ? null : baggageItemsConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setOrderPhotos(cursor.isNull(offset + 14) ? null : orderPhotosConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setItemsCount(cursor.getInt(offset + 15));
        entity.setScannedItemsCount(cursor.getInt(offset + 16));
        entity.setLastModified(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSignatureWaived(cursor.getShort(offset + 18) != 0);
        entity.setServiceLevel(cursor.isNull(offset + 19) ? null : serviceLevelConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setCommunityAccessCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAdditionalRequests(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAirlineCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAirportCode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAirlineId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAirlineName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAirportName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVendorName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setFlightNumber(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setScheduledArrivalTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setActualArrivalTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setFlightStatus(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // The status type text is parsed back through the same converter that produced it for bind
        // index 33.
        entity.setStatusType(cursor.isNull(offset + 32) ? null : statusTypeConverter.convertToEntityProperty(cursor.getString(offset + 32)));
        entity.setPnr(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPickupAtDistributionCenter(cursor.getShort(offset + 34) != 0);
        // Error is the last column, at offset + 35. Adding a column after it needs matching
        // changes here, in the constructor-based readEntity and in both bind methods.
        entity.setError(cursor.isNull(offset + 35) ? null : errorConverter.convertToEntityProperty(cursor.getString(offset + 35)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DeliveryOrder entity, long rowId) {
        // The key is the text wmsBdoId already on the entity. The SQLite row id from the insert is
        // ignored, and the entity keeps the key it was inserted with.
        return entity.getWmsBdoId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DeliveryOrder entity) {
        // A null entity yields null instead of an exception. Otherwise the result is the wmsBdoId,
        // which may itself be null for an entity never given a key.
        if(entity != null) {
            return entity.getWmsBdoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DeliveryOrder entity) {
        // This dereferences the entity, so callers must pass a non-null instance. An entity whose
        // wmsBdoId is null counts as having no key.
        return entity.getWmsBdoId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that DeliveryOrder instances can have their fields set after
        // construction, which the three-argument readEntity relies on.
        return true;
    }
    
    /**
     * Each DAO holds one instance of each converter, shared by both bindValues methods and both
     * readEntity methods. Each convertToDatabaseValue must round-trip with its
     * convertToEntityProperty, or values change across a save and load. The state converter is the
     * only one producing a number, bound with bindLong into the INTEGER STATE column.
     */
    private final DeliveryOrderStateConverter stateConverter = new DeliveryOrderStateConverter();
    /**
     * This converter and the others below produce strings for TEXT columns.
     */
    private final GreenDAOClientInfoConverter clientInfoConverter = new GreenDAOClientInfoConverter();
    private final GreenDAOUserLocationConverter userLocationConverter = new GreenDAOUserLocationConverter();
    /**
     * The list converters for baggage items, photos, service levels and errors each store a whole
     * list in one column, so list elements have no rows of their own.
     */
    private final GreenDAOBaggageItemsConverter baggageItemsConverter = new GreenDAOBaggageItemsConverter();
    private final GreenDAOPhotoConverter orderPhotosConverter = new GreenDAOPhotoConverter();
    private final GreenDAOOderServiceLevelConverter serviceLevelConverter = new GreenDAOOderServiceLevelConverter();
    private final DeliveryOrderStatusTypeConverter statusTypeConverter = new DeliveryOrderStatusTypeConverter();
    private final GreenDAOOrderErrorConverter errorConverter = new GreenDAOOrderErrorConverter();

    /**
     * These are property descriptors for building queries, one per column. Each holds the ordinal,
     * the Java type, the entity field name, the primary-key flag and the column name. The ordinals
     * must match the column order in createTable and the cursor offsets in readEntity.
     */
    public static class Properties {
        /**
         * WmsBdoId is the only property flagged as the primary key.
         */
        public final static Property WmsBdoId = new Property(0, String.class, "wmsBdoId", true, "WMS_BDO_ID");
        public final static Property BdoNumber = new Property(1, String.class, "bdoNumber", false, "BDO_NUMBER");
        /**
         * State is declared as Integer, the stored type, not DeliveryOrder.State, so a query
         * condition on it compares against the converted integer.
         */
        public final static Property State = new Property(2, Integer.class, "state", false, "STATE");
        /**
         * Boolean properties map to the 1/0 INTEGER columns written by bindValues.
         */
        public final static Property IsVip = new Property(3, boolean.class, "isVip", false, "IS_VIP");
        public final static Property DeliveryDate = new Property(4, String.class, "deliveryDate", false, "DELIVERY_DATE");
        public final static Property DeliveryDateStart = new Property(5, String.class, "deliveryDateStart", false, "DELIVERY_DATE_START");
        public final static Property DeliveryDateEnd = new Property(6, String.class, "deliveryDateEnd", false, "DELIVERY_DATE_END");
        public final static Property RouteIndex = new Property(7, int.class, "routeIndex", false, "ROUTE_INDEX");
        public final static Property Signature = new Property(8, String.class, "signature", false, "SIGNATURE");
        public final static Property Notes = new Property(9, String.class, "notes", false, "NOTES");
        public final static Property DurationCode = new Property(10, String.class, "durationCode", false, "DURATION_CODE");
        /**
         * Converted fields are declared with String.class, their stored TEXT form. Conditions on
         * ClientInfo, UserLocation, BaggageItems, OrderPhotos, ServiceLevel, StatusType and Error
         * therefore compare against the serialized string.
         */
        public final static Property ClientInfo = new Property(11, String.class, "clientInfo", false, "CLIENT_INFO");
        public final static Property UserLocation = new Property(12, String.class, "userLocation", false, "USER_LOCATION");
        public final static Property BaggageItems = new Property(13, String.class, "baggageItems", false, "BAGGAGE_ITEMS");
        public final static Property OrderPhotos = new Property(14, String.class, "orderPhotos", false, "ORDER_PHOTOS");
        public final static Property ItemsCount = new Property(15, int.class, "itemsCount", false, "ITEMS_COUNT");
        public final static Property ScannedItemsCount = new Property(16, int.class, "scannedItemsCount", false, "SCANNED_ITEMS_COUNT");
        public final static Property LastModified = new Property(17, String.class, "lastModified", false, "LAST_MODIFIED");
        public final static Property SignatureWaived = new Property(18, boolean.class, "signatureWaived", false, "SIGNATURE_WAIVED");
        public final static Property ServiceLevel = new Property(19, String.class, "serviceLevel", false, "SERVICE_LEVEL");
        public final static Property CommunityAccessCode = new Property(20, String.class, "communityAccessCode", false, "COMMUNITY_ACCESS_CODE");
        public final static Property AdditionalRequests = new Property(21, String.class, "additionalRequests", false, "ADDITIONAL_REQUESTS");
        public final static Property AirlineCode = new Property(22, String.class, "airlineCode", false, "AIRLINE_CODE");
        public final static Property AirportCode = new Property(23, String.class, "airportCode", false, "AIRPORT_CODE");
        public final static Property AirlineId = new Property(24, String.class, "airlineId", false, "AIRLINE_ID");
        public final static Property AirlineName = new Property(25, String.class, "airlineName", false, "AIRLINE_NAME");
        public final static Property AirportName = new Property(26, String.class, "airportName", false, "AIRPORT_NAME");
        public final static Property VendorName = new Property(27, String.class, "vendorName", false, "VENDOR_NAME");
        public final static Property FlightNumber = new Property(28, String.class, "flightNumber", false, "FLIGHT_NUMBER");
        public final static Property ScheduledArrivalTime = new Property(29, String.class, "scheduledArrivalTime", false, "SCHEDULED_ARRIVAL_TIME");
        public final static Property ActualArrivalTime = new Property(30, String.class, "actualArrivalTime", false, "ACTUAL_ARRIVAL_TIME");
        public final static Property FlightStatus = new Property(31, String.class, "flightStatus", false, "FLIGHT_STATUS");
        public final static Property StatusType = new Property(32, String.class, "statusType", false, "STATUS_TYPE");
        public final static Property Pnr = new Property(33, String.class, "pnr", false, "PNR");
        public final static Property PickupAtDistributionCenter = new Property(34, boolean.class, "pickupAtDistributionCenter", false, "PICKUP_AT_DISTRIBUTION_CENTER");
        /**
         * Ordinal 35 is the last; 36 properties are declared, one per table column.
         */
        public final static Property Error = new Property(35, String.class, "error", false, "ERROR");
    }

}
