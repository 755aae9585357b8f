package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a stored remote config: {"timestamp": wall ms, "elapsed": elapsed ms, "payload": {...}}. */
public final class ConfigParser {
    private ConfigParser() {
    }

    public static TimestampedJson parse(String serialized) throws AlvotiaParseException {
        try {
            JSONObject json = new JSONObject(serialized);
            return new TimestampedJson(json.getLong("timestamp"), json.optLong("elapsed", 0L),
                    json.optJSONObject("payload"));
        } catch (JSONException e) {
            throw new AlvotiaParseException("Invalid remote config: " + e.getMessage(), e);
        }
    }
}
