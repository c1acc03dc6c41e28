package com.lannoren.wms.utils;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Loads JSON stored as raw resources.
 */
public class ResourceUtils {

    /**
     * Reads resource file and creates an object of T from json
     *
     * @param rawId   Resource id
     * @param context Context
     * @param type    Class type
     * @param <T>     Generic type of the object
     * @return The object, or null if the resource could not be read
     */
    public static <T> T getPOJO(int rawId, Context context, Class<T> type) {
        String json = getRawString(rawId, context);
        // A missing or unreadable resource gives null, not an exception.
        return json == null ? null : GsonUtilities.deserialize(json, type);
    }

    /**
     * Reads resource file and creates list of T from json
     *
     * @param rawId   Resource id
     * @param context Context
     * @param type    Class type
     * @param <T>     Generic type of object that need to be put in the list
     * @return List of objects
     */
    public static <T> List<T> getPOJOList(int rawId, Context context, Class<T> type) {
        String json = getRawString(rawId, context);
        return json == null ? null : GsonUtilities.deserializeList(json, type);
    }

    /**
     * Convert item from resources into string
     */
    private static String getRawString(int rawId, Context context) {
        InputStream in = null;
        String result;
        try {
            in = context.getResources().openRawResource(rawId);
            // Decodes with the platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder jsonStringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, so "{\n\"a\":1\n}" becomes "{\"a\":1}". That is
                // harmless for JSON.
                jsonStringBuilder.append(line);
            }
            reader.close();
            result = jsonStringBuilder.toString();
        } catch (Resources.NotFoundException | IOException e) {
            result = null;
        } finally {
            // Runs on every path, so the stream is closed even when reading throws before
            // reader.close().
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return result;
    }
}
