package com.alvotia.core;

import androidx.work.impl.foreground.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class StateJsonCodec {

    private static final String FIRST_KEY = StringCipher.decrypt(new byte[]{});
    private static final String SECOND_KEY = StringCipher.decrypt(new byte[]{});
    private static final String THIRD_KEY = StringCipher.decrypt(new byte[]{});

    public static JSONObject toJson(StateRecord object) throws SerializationException {
        try {
            JSONObject json = new JSONObject();
            json.put(FIRST_KEY, object.status);
            json.put(SECOND_KEY, object.updatedAt);
            json.put(THIRD_KEY, object.label);
            return json;
        } catch (JSONException e) {
            throw new SerializationException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }

    public static void fromJson(StateRecord object, JSONObject json) throws SerializationException {
        try {
            if (!json.isNull(FIRST_KEY)) {
                object.status = json.getInt(FIRST_KEY);
            }
            if (!json.isNull(SECOND_KEY)) {
                object.updatedAt = json.getLong(SECOND_KEY);
            }
            if (!json.isNull(THIRD_KEY)) {
                object.label = json.getString(THIRD_KEY);
            }
        } catch (JSONException e) {
            throw new SerializationException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }
}
