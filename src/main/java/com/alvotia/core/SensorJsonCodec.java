/*
 * Converts a LocationSnapshot to and from a JSONObject using ten keys produced once by
 * StringCipher.decodeBytes when the class loads. toJson writes every field, while fromJson copies
 * back only keys that are present and non-null, so it updates an existing target rather than
 * building a new one. Both wrap a JSONException in ParseFailureException with the original kept as
 * cause.
 */
package com.alvotia.core;

import androidx.work.impl.foreground.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorJsonCodec {
    private static final String fieldKey0;
    private static final String fieldKey1;
    private static final String fieldKey2;
    private static final String fieldKey3;
    private static final String fieldKey4;
    private static final String fieldKey5;
    private static final String fieldKey6;
    private static final String fieldKey7;
    private static final String fieldKey8;
    private static final String fieldKey9;

    static {
        fieldKey0 = StringCipher.decodeBytes(new byte[]{});
        fieldKey1 = StringCipher.decodeBytes(new byte[]{});
        fieldKey2 = StringCipher.decodeBytes(new byte[]{});
        fieldKey3 = StringCipher.decodeBytes(new byte[]{});
        fieldKey4 = StringCipher.decodeBytes(new byte[]{});
        fieldKey5 = StringCipher.decodeBytes(new byte[]{});
        fieldKey6 = StringCipher.decodeBytes(new byte[]{});
        fieldKey7 = StringCipher.decodeBytes(new byte[]{});
        fieldKey8 = StringCipher.decodeBytes(new byte[]{});
        fieldKey9 = StringCipher.decodeBytes(new byte[]{});
    }

    /**
     * org.json rejects a NaN or infinite number with JSONException, which surfaces as
     * ParseFailureException; a null provider is left out, since put with a null value removes the
     * key.
     */
    public static JSONObject toJson(LocationSnapshot value) throws ParseFailureException {
        try {
            JSONObject json = new JSONObject();

            json.put(fieldKey0, value.latitude);
            json.put(fieldKey1, value.longitude);
            json.put(fieldKey2, value.altitude);
            json.put(fieldKey3, value.accuracy);
            json.put(fieldKey4, value.bearing);
            json.put(fieldKey5, value.provider);
            json.put(fieldKey6, (double) value.speed);
            json.put(fieldKey7, value.verticalAccuracy);
            json.put(fieldKey8, value.speedAccuracy);
            json.put(fieldKey9, value.bearingAccuracy);

            return json;
        } catch (JSONException e) {
            throw new ParseFailureException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }

    /**
     * Fields whose keys are absent or JSON null keep whatever target already held.
     */
    public static void fromJson(LocationSnapshot target, JSONObject json) throws ParseFailureException {
        try {
            if (!json.isNull(fieldKey0)) {
                target.latitude = json.getDouble(fieldKey0);
            }

            if (!json.isNull(fieldKey1)) {
                target.longitude = json.getDouble(fieldKey1);
            }

            if (!json.isNull(fieldKey2)) {
                target.altitude = json.getDouble(fieldKey2);
            }

            if (!json.isNull(fieldKey3)) {
                // getDouble accepts numbers and numeric strings; narrowing to float turns a value
                // beyond float range into infinity.
                target.accuracy = (float) json.getDouble(fieldKey3);
            }

            if (!json.isNull(fieldKey4)) {
                target.bearing = (float) json.getDouble(fieldKey4);
            }

            if (!json.isNull(fieldKey5)) {
                // getString turns a non-string value, such as a number, into its text.
                target.provider = json.getString(fieldKey5);
            }

            if (!json.isNull(fieldKey6)) {
                target.speed = (float) json.getDouble(fieldKey6);
            }

            if (!json.isNull(fieldKey7)) {
                target.verticalAccuracy = (float) json.getDouble(fieldKey7);
            }

            if (!json.isNull(fieldKey8)) {
                target.speedAccuracy = (float) json.getDouble(fieldKey8);
            }

            if (!json.isNull(fieldKey9)) {
                target.bearingAccuracy = (float) json.getDouble(fieldKey9);
            }
        } catch (JSONException e) {
            throw new ParseFailureException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }
}
