/*
 * Holds one lazily built Gson instance and wraps it for JSON serialization and deserialization.
 * Every public method goes through getGson(). The first call builds the instance with the Date
 * converter, null serialization and the exclusion strategies, and later calls reuse it.
 */
package com.lannoren.wms.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lannoren.wms.utils.converter.DateConverter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GsonUtilities {

    private static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            initGson();
        }
        return gson;
    }

    private static void initGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateConverter());
        // Fields holding null are written as JSON null instead of being omitted.
        builder.serializeNulls();
        // Both strategies return false for every field and class, so nothing is excluded.
        builder.addSerializationExclusionStrategy(new ExclusionStrategy() {
            public boolean shouldSkipField(FieldAttributes f) {
                return false;
            }

            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).addDeserializationExclusionStrategy(new ExclusionStrategy() {
            public boolean shouldSkipField(FieldAttributes f) {
                return false;
            }

            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });

        gson = builder.create();
    }

    public static String serialize(Object o) {
        return getGson().toJson(o);
    }

    public static <T> T deserialize(String json, Class<T> type) {
        return getGson().fromJson(json, type);
    }

    /**
     * The text must be a JSON array, or getAsJsonArray() throws. Each element is converted with
     * the given class, so an empty array yields an empty list.
     */
    public static <T> List<T> deserializeList(String json, Class<T> klass) {
        JsonParser parser = new JsonParser();
        JsonElement parse = parser.parse(json);
        JsonArray jsonArray = parse.getAsJsonArray();
        List<T> list = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray) {
            T result = getGson().fromJson(jsonElement, klass);
            list.add(result);
        }
        return list;
    }


    /**
     * A Type, such as one from a TypeToken, keeps generic arguments that a Class cannot carry.
     */
    public static <T> T deserialize(String json, final Type type) {
        return getGson().fromJson(json, type);
    }


    public static <T> T deserialize(JsonElement json, final Type type) {
        return getGson().fromJson(json, type);
    }
}
