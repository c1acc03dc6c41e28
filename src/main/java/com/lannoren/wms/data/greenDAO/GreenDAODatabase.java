package com.lannoren.wms.data.greenDAO;

import android.content.Context;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrder_InList;
import com.lannoren.wms.data.models.DeliveryOrder_InListDao;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.DurationCode;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.data.models.Vendor;
import com.lannoren.wms.data.offlinemode.DaoMaster;
import com.lannoren.wms.data.offlinemode.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * {@link IDatabase} on an SQLite file through greenDAO. The order lists share one table keyed by
 * WmsBdoId: a list by state is the rows of that state, the VIP list the rows flagged VIP, the
 * error list the rows with errors (an empty error list is stored as "[]", none as null). No
 * identity scope is used, so every read returns fresh objects as they were stored.
 */
public class GreenDAODatabase implements IDatabase {

    private static final String DB_NAME = "wms-db";
    private static final DeliveryOrderStateConverter STATE_CONVERTER = new DeliveryOrderStateConverter();
    private static final WhereCondition HAS_ERROR = DeliveryOrder_InListDao.Properties.Error.notEq("[]");

    private final DaoSession session;
    private final DeliveryOrder_InListDao listDao;

    @Inject
    public GreenDAODatabase(Context context) {
        session = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb())
                .newSession(IdentityScopeType.None);
        listDao = session.getDeliveryOrder_InListDao();
    }

    @Override
    public List<DeliveryOrder_InList> getDeliveryOrders(DeliveryOrder.State state) {
        return listDao.queryBuilder().where(stateIs(state)).orderRaw("T.rowid").list();
    }

    @Override
    public List<DeliveryOrder_InList> getDeliveryOrdersVIP() {
        return listDao.queryBuilder().where(DeliveryOrder_InListDao.Properties.IsVip.eq(true)).orderRaw("T.rowid").list();
    }

    @Override
    public List<DeliveryOrder_InList> getAllDeliveryOrders() {
        return listDao.queryBuilder().orderRaw("T.rowid").list();
    }

    @Override
    public List<DeliveryOrder_InList> getDeliveryOrdersError() {
        return listDao.queryBuilder().where(HAS_ERROR).orderRaw("T.rowid").list();
    }

    @Override
    public void putDeliveryOrdersError(List<DeliveryOrder_InList> orders) {
        replaceOrders(orders, HAS_ERROR);
    }

    @Override
    public void putDeliveryOrders(List<DeliveryOrder_InList> orders, DeliveryOrder.State state) {
        replaceOrders(orders, stateIs(state));
    }

    @Override
    public void putDeliveryOrdersVIP(List<DeliveryOrder_InList> orders) {
        replaceOrders(orders, DeliveryOrder_InListDao.Properties.IsVip.eq(true));
    }

    @Override
    public void putAllDeliveryOrders(List<DeliveryOrder_InList> orders) {
        replaceOrders(orders, null);
    }

    @Override
    public DeliveryOrder getDeliveryOrderDetails(String wmsBdoId) {
        return session.getDeliveryOrderDao().load(wmsBdoId);
    }

    @Override
    public void putDeliveryOrderDetails(DeliveryOrder deliveryOrder) {
        session.getDeliveryOrderDao().insertOrReplace(deliveryOrder);
    }

    @Override
    public void removeDeliveryOrderDetails(String wmsBdoId) {
        session.getDeliveryOrderDao().deleteByKey(wmsBdoId);
    }

    @Override
    public List<DurationCode> getDurationCodeList() {
        return session.getDurationCodeDao().loadAll();
    }

    @Override
    public void putDurationCodeList(List<DurationCode> codes) {
        replaceAll(session.getDurationCodeDao(), codes);
    }

    @Override
    public List<Vendor> getVendorList() {
        return session.getVendorDao().loadAll();
    }

    @Override
    public void putVendorList(List<Vendor> vendors) {
        replaceAll(session.getVendorDao(), vendors);
    }

    @Override
    public List<Driver> getDriverList() {
        return session.getDriverDao().loadAll();
    }

    @Override
    public void putDriverList(List<Driver> drivers) {
        replaceAll(session.getDriverDao(), drivers);
    }

    @Override
    public void putAssignOrdersUpdate(AssignOrdersUpdate assignOrdersUpdate) {
        session.getAssignOrdersUpdateDao().insert(assignOrdersUpdate);
    }

    @Override
    public List<Message> getMessageList() {
        return session.getMessageDao().queryBuilder().orderRaw("T.rowid").list();
    }

    @Override
    public void putMessageList(List<Message> messages) {
        replaceAll(session.getMessageDao(), messages);
    }

    @Override
    public Message getMessage(MessageID messageID) {
        return session.getMessageDao().load(messageID.getValue());
    }

    private static WhereCondition stateIs(DeliveryOrder.State state) {
        return state == null ? DeliveryOrder_InListDao.Properties.State.isNull()
                : DeliveryOrder_InListDao.Properties.State.eq(STATE_CONVERTER.convertToDatabaseValue(state));
    }

    /**
     * Deletes the rows of the list being replaced (all rows when the condition is null) and stores
     * the new list, in one transaction: a failed write keeps the previous list.
     */
    private void replaceOrders(List<DeliveryOrder_InList> orders, WhereCondition listCondition) {
        session.runInTx(() -> {
            if (listCondition == null) {
                listDao.deleteAll();
            } else {
                listDao.queryBuilder().where(listCondition).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            listDao.insertOrReplaceInTx(orders);
        });
    }

    private <T> void replaceAll(AbstractDao<T, ?> dao, List<T> items) {
        session.runInTx(() -> {
            dao.deleteAll();
            dao.insertOrReplaceInTx(items);
        });
    }
}
