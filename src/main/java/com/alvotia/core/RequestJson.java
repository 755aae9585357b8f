/*
 * Converts an EventRecord to and from a flat JSON object with six keys: four string fields plus
 * two nested objects that serialize themselves. The key names are produced by
 * StringCipher.decryptBytes at class load and shared by both directions, so the two methods stay
 * in step. JSON errors in either direction are rethrown as AlvotiaParseException with the original
 * exception as cause.
 */
package com.alvotia.core;

import androidx.work.impl.foreground.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestJson {
    private static final String KEY_FIRST = StringCipher.decryptBytes(new byte[]{});
    private static final String KEY_SECOND = StringCipher.decryptBytes(new byte[]{});
    private static final String KEY_THIRD = StringCipher.decryptBytes(new byte[]{});
    private static final String KEY_FOURTH = StringCipher.decryptBytes(new byte[]{});
    private static final String KEY_FIFTH = StringCipher.decryptBytes(new byte[]{});
    private static final String KEY_SIXTH = StringCipher.decryptBytes(new byte[]{});

    public static JSONObject toJson(EventRecord context) throws AlvotiaParseException {
        try {
            JSONObject json = new JSONObject();

            // org.json's put removes the key when the value is null, so a null field is absent
            // from the output rather than written as null.
            json.put(KEY_FIRST, context.name);
            json.put(KEY_SECOND, context.type);
            json.put(KEY_THIRD, context.value);
            json.put(KEY_FOURTH, context.hash);

            // A nested object is written only when present, and its own toJson decides its
            // content.
            if (context.locationInfo != null) {
                json.put(KEY_FIFTH, context.locationInfo.toJson());
            }

            if (context.networkInfo != null) {
                json.put(KEY_SIXTH, context.networkInfo.toJson());
            }

            return json;
        } catch (JSONException e) {
            throw new AlvotiaParseException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }

    public static void fromJson(EventRecord context, JSONObject json) throws AlvotiaParseException {
        try {
            // isNull is true both for missing keys and for JSON null, so such keys leave the
            // record's current values in place.
            if (!json.isNull(KEY_FIRST)) {
                context.name = json.getString(KEY_FIRST);
            }

            if (!json.isNull(KEY_SECOND)) {
                context.type = json.getString(KEY_SECOND);
            }

            if (!json.isNull(KEY_THIRD)) {
                context.value = json.getString(KEY_THIRD);
            }

            if (!json.isNull(KEY_FOURTH)) {
                context.hash = json.getString(KEY_FOURTH);
            }

            // A new Device is created and filled from the nested object, replacing any existing
            // locationInfo; a non-object value here throws JSONException.
            if (!json.isNull(KEY_FIFTH)) {
                context.locationInfo = new Device();
                context.locationInfo.fromJson(json.getJSONObject(KEY_FIFTH));
            }

            if (!json.isNull(KEY_SIXTH)) {
                context.networkInfo = new Location2();
                context.networkInfo.fromJson(json.getJSONObject(KEY_SIXTH));
            }
        } catch (JSONException e) {
            throw new AlvotiaParseException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }
}
