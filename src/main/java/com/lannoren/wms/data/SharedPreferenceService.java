/*
 * Stores values in the app's private SharedPreferences file, named after the package. Objects are
 * kept as JSON strings and dates as epoch milliseconds. Every write uses commit, so it is
 * synchronous and finished before the method returns. Missing keys read back as null for objects
 * and dates, 0 for longs, false or the given default for booleans, and an empty string for
 * strings.
 */
package com.lannoren.wms.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannoren.wms.domain.IPreferenceService;
import com.lannoren.wms.utils.GsonUtilities;

import java.lang.reflect.Type;
import java.util.Date;

import javax.inject.Inject;

public class SharedPreferenceService implements IPreferenceService {

    private Context context;

    @Inject
    public SharedPreferenceService(Context context) {
        this.context = context;
    }


    @Override
    public void saveData(String key, Object object) {
        // Saving null deletes the key, so a later getData returns null instead of a serialized
        // null.
        if (object == null) {
            remove(key);
            return;
        }

        String json = GsonUtilities.serialize(object);
        getPreferences()
                .edit().putString(key, json)
                .commit();
    }

    @Override
    public void saveLong(String key, Long value) {
        // value must be non-null because putLong unboxes it.
        getPreferences()
                .edit().putLong(key, value)
                .commit();
    }

    @Override
    public void saveBool(String key, Boolean value) {
        // value must be non-null because putBoolean unboxes it.
        getPreferences()
                .edit().putBoolean(key, value)
                .commit();
    }

    @Override
    public void saveString(String key, String value) {
        getPreferences()
                .edit().putString(key, value)
                .commit();
    }

    @Override
    public void saveDate(String key, Date date) {
        // date must be non-null; only its millisecond timestamp is kept.
        getPreferences().edit()
                .putLong(key, date.getTime())
                .commit();
    }

    @Override
    public void remove(String key) {
        getPreferences().edit().remove(key).commit();
    }

    @Override
    public <T> T getData(String key, Type typeOfObject) {
        // An empty string means the key is absent. Malformed or mismatched JSON also yields null
        // here, because every Throwable is caught.
        String json = getPreferences().getString(key, "");
        if (json.length() == 0) return null;
        try {
            return GsonUtilities.deserialize(json, typeOfObject);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public <T> T getData(String key, Class<T> classOfObject) {
        String json = getPreferences().getString(key, "");
        if (json.length() == 0) return null;
        // Nothing is caught here, so whatever deserialize throws reaches the caller, unlike the
        // Type overload above.
        return GsonUtilities.deserialize(json, classOfObject);
    }

    @Override
    public Long getLong(String key) {
        // 0 serves as the absent value, so a stored 0 cannot be told apart from a missing key.
        return getPreferences().getLong(key, 0L);
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    @Override
    public void saveInteger(String key, Integer value) {
        // value must be non-null because putInt unboxes it.
        getPreferences().edit().putInt(key, value).commit();
    }

    @Override
    public Integer getInteger(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    @Override
    public String getString(String key) {
        return getPreferences().getString(key, "");
    }

    @Override
    public Date getDate(String key) {
        // Only positive timestamps count. -1 marks absence, and a saved date at epoch 0 or earlier
        // also reads back as null; for example, new Date(0) returns null.
        long timestamp = getPreferences().getLong(key, -1);
        if (timestamp > 0) {
            return new Date(timestamp);
        }
        return null;
    }

    private SharedPreferences getPreferences() {
        // Called on every access, so all methods share the single file named after the package.
        String name = context.getPackageName();
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

}
