/*
 * Converts java.util.Date values to and from JSON strings through one shared pattern with no time
 * zone: year-month-day, a literal T, then 24-hour time to the second.
 */
package com.lannoren.wms.utils.converter;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateConverter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    @SuppressWarnings("SpellCheckingInspection")
    private static DateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            String date = json.getAsString();
            return serverDateFormat.parse(date);
        } catch (ParseException e) {
            Log.e("DateConverter", String.format("Cannot convert to date='%s'", json.toString()));
            e.printStackTrace();
        }
        // A string that does not fit the pattern is logged and turned into null instead of an
        // exception.
        return null;
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(serverDateFormat.format(src));
    }
}
