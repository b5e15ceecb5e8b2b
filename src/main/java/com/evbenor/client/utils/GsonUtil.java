package com.evbenor.client.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON to and from beans with one shared Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /** The bean, or null for null, empty or malformed JSON. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
