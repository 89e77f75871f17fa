package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for Sensors Analytics' PropertyBuilder (com.sensorsdata.analytics.android, not served by
 * the registry): collects an event's properties into a JSONObject.
 */
public final class PropertyBuilder {

    private final JSONObject properties = new JSONObject();

    private PropertyBuilder() {
    }

    public static PropertyBuilder newInstance() {
        return new PropertyBuilder();
    }

    /** A null key is skipped. */
    public PropertyBuilder append(String key, Object value) {
        if (key != null) {
            try {
                properties.put(key, value);
            } catch (JSONException e) {
                // a value JSON cannot hold (NaN, infinity) is left out
            }
        }
        return this;
    }

    public PropertyBuilder append(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                append(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    public JSONObject toJSONObject() {
        return properties;
    }
}
