/*
 * Passes JSON conversion to JsonUtils under other names.
 */
package com.zentadex.quatetix.utils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON to beans and back (see JsonUtils).
 */
public class JsonSerializerHelper {

    public static <T> T deserialize(String json, Class<T> clazz) {
        // Null or empty text gives null.
        return JsonUtils.fromJson(json, clazz);
    }

    public static <T> List<T> deserializeList(String json, Class<T> clazz) {
        // Null or empty text gives an empty ArrayList rather than null.
        return JsonUtils.parseList(json, clazz);
    }

    public static String serialize(Object object, Type type) {
        return JsonUtils.toJson(object, type);
    }
}
