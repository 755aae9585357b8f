package com.alvotia.core;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Map;

/** Event data as JSON; a null map gives null. */
public final class MapJsonConverter {
    private MapJsonConverter() {
    }

    public static JSONObject toJsonObject(Map<String, Serializable> data) {
        return data != null ? new JSONObject(data) : null;
    }
}
