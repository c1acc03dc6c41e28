package com.lannoren.wms.data.greenDAO;

import com.lannoren.wms.data.models.DeliveryOrder;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps a State as its id (not its ordinal: the ids skip 4); an unknown id reads back as null.
 */
public class DeliveryOrderStateConverter implements PropertyConverter<DeliveryOrder.State, Integer> {

    @Override
    public DeliveryOrder.State convertToEntityProperty(Integer databaseValue) {
        if (databaseValue != null) {
            for (DeliveryOrder.State state : DeliveryOrder.State.values()) {
                if (state.getId() == databaseValue) {
                    return state;
                }
            }
        }
        return null;
    }

    @Override
    public Integer convertToDatabaseValue(DeliveryOrder.State entityProperty) {
        return entityProperty == null ? null : entityProperty.getId();
    }
}
