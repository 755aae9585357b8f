package com.alvotia.core;

import androidx.work.impl.foreground.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileJsonCodec {

    private static final String FIRST_KEY = StringCipher.decrypt(new byte[]{});
    private static final String SECOND_KEY = StringCipher.decrypt(new byte[]{});

    public static JSONObject toJson(SerializableEntry object) throws SerializationException {
        try {
            JSONObject json = new JSONObject();
            json.put(FIRST_KEY, object.first);
            json.put(SECOND_KEY, object.second);
            return json;
        } catch (JSONException e) {
            throw new SerializationException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }

    public static void fromJson(SerializableEntry object, JSONObject json) throws SerializationException {
        try {
            if (!json.isNull(FIRST_KEY)) {
                object.first = json.getString(FIRST_KEY);
            }
            if (!json.isNull(SECOND_KEY)) {
                object.second = json.getString(SECOND_KEY);
            }
        } catch (JSONException e) {
            throw new SerializationException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }
}
