package com.alvotia.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/** Stored consent as JSON: {"given": [...], "denied": [...], "required": bool}. */
public class ConsentMapper {
    private final ConsentState state;
    private final JSONObject json;

    public ConsentMapper(ConsentState state) {
        this.state = state;
        this.json = null;
    }

    public ConsentMapper(JSONObject json) {
        this.state = null;
        this.json = json;
    }

    public JSONObject toJson() throws AlvotiaParseException {
        try {
            return new JSONObject()
                    .put("given", new JSONArray(state.getGiven()))
                    .put("denied", new JSONArray(state.getDenied()))
                    .put("required", state.isRequired());
        } catch (JSONException e) {
            throw new AlvotiaParseException("Consent not serializable: " + e.getMessage(), e);
        }
    }

    public ConsentState toConsent() throws AlvotiaParseException {
        try {
            return new ConsentState(set(json.getJSONArray("given")), set(json.getJSONArray("denied")),
                    json.getBoolean("required"));
        } catch (JSONException e) {
            throw new AlvotiaParseException("Invalid stored consent: " + e.getMessage(), e);
        }
    }

    private static Set<String> set(JSONArray array) throws JSONException {
        Set<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.getString(i));
        }
        return set;
    }
}
