package com.lannoren.wms.data.offlinemode;

import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.data.models.AssignOrdersUpdateDao;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderDao;
import com.lannoren.wms.data.models.DeliveryOrder_InList;
import com.lannoren.wms.data.models.DeliveryOrder_InListDao;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.DriverDao;
import com.lannoren.wms.data.models.DurationCode;
import com.lannoren.wms.data.models.DurationCodeDao;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageDao;
import com.lannoren.wms.data.models.OfflineDataDao;
import com.lannoren.wms.data.models.Vendor;
import com.lannoren.wms.data.models.VendorDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per table of a database opened through {@link DaoMaster}.
 */
public class DaoSession extends AbstractDaoSession {

    private final DeliveryOrderDao deliveryOrderDao;
    private final DeliveryOrder_InListDao deliveryOrder_InListDao;
    private final VendorDao vendorDao;
    private final AssignOrdersUpdateDao assignOrdersUpdateDao;
    private final DriverDao driverDao;
    private final DurationCodeDao durationCodeDao;
    private final MessageDao messageDao;
    private final OfflineDataDao offlineDataDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        deliveryOrderDao = new DeliveryOrderDao(config(daoConfigMap, DeliveryOrderDao.class, type), this);
        deliveryOrder_InListDao = new DeliveryOrder_InListDao(config(daoConfigMap, DeliveryOrder_InListDao.class, type), this);
        vendorDao = new VendorDao(config(daoConfigMap, VendorDao.class, type), this);
        assignOrdersUpdateDao = new AssignOrdersUpdateDao(config(daoConfigMap, AssignOrdersUpdateDao.class, type), this);
        driverDao = new DriverDao(config(daoConfigMap, DriverDao.class, type), this);
        durationCodeDao = new DurationCodeDao(config(daoConfigMap, DurationCodeDao.class, type), this);
        messageDao = new MessageDao(config(daoConfigMap, MessageDao.class, type), this);
        offlineDataDao = new OfflineDataDao(config(daoConfigMap, OfflineDataDao.class, type), this);

        registerDao(DeliveryOrder.class, deliveryOrderDao);
        registerDao(DeliveryOrder_InList.class, deliveryOrder_InListDao);
        registerDao(Vendor.class, vendorDao);
        registerDao(AssignOrdersUpdate.class, assignOrdersUpdateDao);
        registerDao(Driver.class, driverDao);
        registerDao(DurationCode.class, durationCodeDao);
        registerDao(Message.class, messageDao);
        registerDao(OfflineData.class, offlineDataDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

    public DeliveryOrderDao getDeliveryOrderDao() {
        return deliveryOrderDao;
    }

    public DeliveryOrder_InListDao getDeliveryOrder_InListDao() {
        return deliveryOrder_InListDao;
    }

    public VendorDao getVendorDao() {
        return vendorDao;
    }

    public AssignOrdersUpdateDao getAssignOrdersUpdateDao() {
        return assignOrdersUpdateDao;
    }

    public DriverDao getDriverDao() {
        return driverDao;
    }

    public DurationCodeDao getDurationCodeDao() {
        return durationCodeDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public OfflineDataDao getOfflineDataDao() {
        return offlineDataDao;
    }
}
