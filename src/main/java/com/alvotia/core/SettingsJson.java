/*
 * Converts between SettingsModel and JSON through four public fields that JsonMapper fills from
 * JSON and writes back to it. The static helpers build JSON or a map of serializable values from a
 * model, and fromJson turns JSON into a model. The public no-arg constructor lets callers create
 * an empty instance and fill it through loadFrom.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingsJson implements JsonConvertible {
    public boolean enabled;
    public boolean debug;
    public boolean locked;
    public int version;


    public static JSONObject toJson(SettingsModel settings) throws AlvotiaParseException {
        return new SettingsJson(settings).toJson();
    }

    public static Map<String, Serializable> toMap(SettingsModel settings) {
        return new SettingsJson(settings).buildMap();
    }

    private SettingsJson(JSONObject json) throws AlvotiaParseException {
        // The fields start at Java defaults (false and 0) before JsonMapper fills them from the
        // JSON.
        this();
        loadFrom(json);
    }

    private SettingsModel toModel() throws AlvotiaParseException {
        // The argument order here is version, debug, locked, enabled, unlike the field order, and
        // it must match the SettingsModel constructor.
        return new SettingsModel(version, debug, locked, enabled);
    }

    public static SettingsModel fromJson(JSONObject json) throws AlvotiaParseException {
        return new SettingsJson(json).toModel();
    }

    private Map<String, Serializable> buildMap() {
        // The booleans and the int autobox to Boolean and Integer, both Serializable, and are
        // keyed by the SettingsKeys constants.
        HashMap<String, Serializable> properties = new HashMap<String, Serializable>();
        properties.put(SettingsKeys.KEY_ENABLED, enabled);
        properties.put(SettingsKeys.KEY_DEBUG, debug);
        properties.put(SettingsKeys.KEY_LOCKED, locked);
        properties.put(SettingsKeys.KEY_VERSION, version);

        return properties;
    }

    @Override
    public void loadFrom(final JSONObject json) throws AlvotiaParseException {
        JsonMapper.fill(this, json);
    }

    public SettingsJson() {
    }

    private SettingsJson(SettingsModel model) {
        this.enabled = model.isEnabled();
        this.debug = model.isDebug();
        this.locked = model.isLocked();
        this.version = model.getVersion();
    }

    @Override
    public JSONObject toJson() throws AlvotiaParseException {
        return JsonMapper.toJsonObject(this);
    }
}
