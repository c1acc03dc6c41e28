package com.lannoren.wms.data.greenDAO;

import com.lannoren.wms.data.models.DeliveryOrderUpdate;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps a StatusType as its enum name.
 */
public class DeliveryOrderStatusTypeConverter implements PropertyConverter<DeliveryOrderUpdate.StatusType, String> {

    @Override
    public DeliveryOrderUpdate.StatusType convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : DeliveryOrderUpdate.StatusType.valueOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(DeliveryOrderUpdate.StatusType entityProperty) {
        return entityProperty == null ? null : entityProperty.name();
    }
}
