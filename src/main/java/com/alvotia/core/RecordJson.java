/*
 * Maps a SignalRecord's six fields to and from a JSONObject using key names decoded once at class
 * load. toJson writes all fields. fillFromJson overwrites only fields whose key is present and not
 * JSON null, and wraps any JSONException in AlvotiaParseException.
 */
package com.alvotia.core;

import androidx.work.impl.foreground.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordJson {
    private static final String keyName = StringCipher.decode(new byte[]{});
    private static final String keyKind = StringCipher.decode(new byte[]{});
    private static final String keyCode = StringCipher.decode(new byte[]{});
    private static final String keyDetail = StringCipher.decode(new byte[]{});
    private static final String keyStartIndex = StringCipher.decode(new byte[]{});
    private static final String keyEndIndex = StringCipher.decode(new byte[]{});

    public static JSONObject toJson(SignalRecord self) throws AlvotiaParseException {
        try {
            JSONObject json = new JSONObject();
            // A null String field is left out of the JSON because put with null removes the key.
            json.put(keyName, self.name);
            json.put(keyKind, self.kind);
            json.put(keyCode, self.code);
            json.put(keyDetail, self.detail);
            json.put(keyStartIndex, self.startIndex);
            json.put(keyEndIndex, self.endIndex);
            return json;
        } catch (JSONException e) {
            throw new AlvotiaParseException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }

    public static void fillFromJson(SignalRecord target, JSONObject json) throws AlvotiaParseException{
        try {
            if (!json.isNull(keyName)) target.name = json.getString(keyName);
            // getInt throws JSONException for a value it cannot read as a number; fields assigned
            // before that keep their new values.
            if (!json.isNull(keyKind)) target.kind = json.getInt(keyKind);
            if (!json.isNull(keyCode)) target.code = json.getString(keyCode);
            if (!json.isNull(keyDetail)) target.detail = json.getString(keyDetail);
            if (!json.isNull(keyStartIndex)) target.startIndex = json.getInt(keyStartIndex);
            if (!json.isNull(keyEndIndex)) target.endIndex = json.getInt(keyEndIndex);
        } catch (JSONException e) {
            throw new AlvotiaParseException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }
}
