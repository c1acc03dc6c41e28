package com.lannoren.wms.data.greenDAO;

import com.google.gson.reflect.TypeToken;
import com.lannoren.wms.utils.GsonUtilities;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps an object or list column as its JSON text, written and read with the app's Gson.
 */
public abstract class GreenDAOJsonConverter<P> implements PropertyConverter<P, String> {

    private final TypeToken<P> type;

    protected GreenDAOJsonConverter(TypeToken<P> type) {
        this.type = type;
    }

    @Override
    public P convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : GsonUtilities.getGson().fromJson(databaseValue, type.getType());
    }

    @Override
    public String convertToDatabaseValue(P entityProperty) {
        return entityProperty == null ? null : GsonUtilities.serialize(entityProperty);
    }
}
