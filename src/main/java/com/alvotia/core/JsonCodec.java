/*
 * Writes a NetworkData's flag and two double values into a JSONObject and reads them back, under
 * keys produced by StringCipher.decode. A JSONException in either direction is rethrown as
 * AlvotiaParseException, with the original as its cause.
 */
package com.alvotia.core;

import androidx.work.impl.foreground.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCodec {

    private static final String BOOL_KEY = StringCipher.decode(new byte[]{});
    private static final String FIRST_VALUE_KEY = StringCipher.decode(new byte[]{});
    private static final String SECOND_VALUE_KEY = StringCipher.decode(new byte[]{});

    public static JSONObject toJson(NetworkData value) throws AlvotiaParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(BOOL_KEY, value.flag);
            // JSONObject.put rejects NaN or infinite doubles with a JSONException, which ends up
            // as AlvotiaParseException.
            json.put(FIRST_VALUE_KEY, value.firstValue);
            json.put(SECOND_VALUE_KEY, value.secondValue);
            return json;
        } catch (JSONException e) {
            throw new AlvotiaParseException(
                    b.n(e, new StringBuilder("Failed to parse json: ")), e
            );
        }
    }

    public static void fromJson(NetworkData value, JSONObject json) throws AlvotiaParseException {
        try {
            // isNull is true both for a missing key and for JSON null, so such fields keep their
            // current values instead of being reset.
            if (!json.isNull(BOOL_KEY)) {
                // A type mismatch throws partway through, and any fields set before it stay
                // changed.
                value.flag = json.getBoolean(BOOL_KEY);
            }
            if (!json.isNull(FIRST_VALUE_KEY)) {
                value.firstValue = json.getDouble(FIRST_VALUE_KEY);
            }
            if (!json.isNull(SECOND_VALUE_KEY)) {
                value.secondValue = json.getDouble(SECOND_VALUE_KEY);
            }
        } catch (JSONException e) {
            throw new AlvotiaParseException(
                    b.n(e, new StringBuilder("Failed to parse json: ")), e
            );
        }
    }
}
