package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/** DeviceStateEvent as stored JSON: {"name": ..., "timestamp": ...}. */
public class DeviceStateSerializer {
    private final DeviceStateEvent event;
    private final JSONObject json;

    public DeviceStateSerializer(DeviceStateEvent event) {
        this.event = event;
        this.json = null;
    }

    public DeviceStateSerializer(JSONObject json) {
        this.event = null;
        this.json = json;
    }

    public JSONObject toJson() throws AlvotiaParseException {
        try {
            return new JSONObject().put("name", event.getName()).put("timestamp", event.getTimestamp());
        } catch (JSONException e) {
            throw new AlvotiaParseException("Device state not serializable", e);
        }
    }

    public DeviceStateEvent toEvent() throws AlvotiaParseException {
        try {
            return new DeviceStateEvent(json.getString("name"), json.getLong("timestamp"));
        } catch (JSONException e) {
            throw new AlvotiaParseException("Invalid device state: " + e.getMessage(), e);
        }
    }
}
