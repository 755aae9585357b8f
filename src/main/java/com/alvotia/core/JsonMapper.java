package com.alvotia.core;

import androidx.work.impl.foreground.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapper {

    private final static String firstFieldKey = StringCipher.decrypt(new byte[]{});
    private final static String secondFieldKey = StringCipher.decrypt(new byte[]{});
    private final static String thirdFieldKey = StringCipher.decrypt(new byte[]{});

    public final static JSONObject toJson(final ConfigEntry object) throws AlvotiaParseException {
        final JSONObject json = new JSONObject();
        try {
            json.put(firstFieldKey, object.key);
            json.put(secondFieldKey, object.value);
            json.put(thirdFieldKey, object.enabled);
        } catch (JSONException e) {
            throw new AlvotiaParseException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }

        return json;
    }

    public final static void fromJson(ConfigEntry object, JSONObject json) throws AlvotiaParseException {
        try {
            if (!json.isNull(firstFieldKey)) {
                object.key = json.getString(firstFieldKey);
            }
            if (!json.isNull(secondFieldKey)) {
                object.value = json.getString(secondFieldKey);
            }
            if (!json.isNull(thirdFieldKey)) {
                object.enabled = json.getBoolean(thirdFieldKey);
            }
        } catch (JSONException e) {
            throw new AlvotiaParseException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }
}
