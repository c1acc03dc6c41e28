/*
 * Key-value storage contract with typed save and get pairs for strings, numbers, booleans and
 * dates. Arbitrary objects are saved whole and read back either by Class or by a reflective Type,
 * which can describe generic shapes such as lists. Keys can be removed. Only the integer and
 * boolean reads offer a default value.
 */
package com.lannoren.wms.domain;

import java.lang.reflect.Type;
import java.util.Date;

public interface IPreferenceService {

    String getString(String key);

    void saveString(String key, String value);

    void saveInteger(String key, Integer value);

    void saveLong(String key, Long value);

    Long getLong(String key);

    void saveBool(String key, Boolean value);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    Integer getInteger(String key, int defaultValue);

    void saveDate(String key, Date date);

    Date getDate(String key);

    void saveData(String key, Object data);

    void remove(String key);

    <T> T getData(String key, Class<T> dataClass);

    <T> T getData(String key, Type type);
}
