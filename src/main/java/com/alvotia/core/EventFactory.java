/*
 * Builds ConfigSnapshot records from a timestamp, a map converted to JSON extras, a name and an
 * integer flags value; the three-argument form passes Integer.MAX_VALUE as the flags.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class EventFactory {

    public ConfigSnapshot build(Long timestamp, Map<String, Serializable> data, String stampName, int callSiteId) {
        JSONObject extras = MapJsonConverter.toJsonObject(data);

        return new ConfigSnapshot.Builder()
                .timestampValue(timestamp)
                .extras(extras)
                .name(stampName)
                .flags(callSiteId)
                .build();
    }

    public ConfigSnapshot build(Long timestamp, Map<String, Serializable> data, String configName) {
        return build(timestamp, data, configName, Integer.MAX_VALUE);
    }
}
