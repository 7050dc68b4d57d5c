/*
 * One shared Gson instance maps JSON text to the given class; Gson is thread-safe, so it can be
 * used from any thread.
 */
package com.solrevo.aladdin.util;

import com.google.gson.Gson;

/**
 * Reads the server's JSON answers into beans.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
