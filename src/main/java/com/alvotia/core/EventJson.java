/*
 * Converts an EventRecord to and from a flat JSONObject of ten fields, using key names produced
 * once at class load by StringCipher.decode. toJson writes every field. fillFromJson updates only
 * fields whose key is present and not JSON null, leaving the rest of the target unchanged. Both
 * wrap any JSONException in AlvotiaParseException with the original as cause.
 */
package com.alvotia.core;

import androidx.work.impl.foreground.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventJson {
    private static final String keyId = StringCipher.decode(new byte[]{});
    private static final String keyName = StringCipher.decode(new byte[]{});
    private static final String keyVersion = StringCipher.decode(new byte[]{});
    private static final String keyPriority = StringCipher.decode(new byte[]{});
    private static final String keyEnabled = StringCipher.decode(new byte[]{});
    private static final String keyPersistent = StringCipher.decode(new byte[]{});
    private static final String keyTimestamp = StringCipher.decode(new byte[]{});
    private static final String keySource = StringCipher.decode(new byte[]{});
    private static final String keyPayload = StringCipher.decode(new byte[]{});
    private static final String keySynced = StringCipher.decode(new byte[]{});

    /**
     * A null String field leaves its key out rather than writing JSON null, since JSONObject.put
     * with a null value removes the mapping; reading that JSON back then keeps the target's
     * existing value.
     */
    public static JSONObject toJson(EventRecord self) throws AlvotiaParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(keyId, self.id);
            json.put(keyName, self.name);
            json.put(keyVersion, self.version);
            json.put(keyPriority, self.priority);
            json.put(keyEnabled, self.enabled);
            json.put(keyPersistent, self.persistent);
            json.put(keyTimestamp, self.timestamp);
            json.put(keySource, self.source);
            json.put(keyPayload, self.payload);
            json.put(keySynced, self.synced);
            return json;
        } catch (JSONException e) {
            throw new AlvotiaParseException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }

    /**
     * isNull is true both for a missing key and for JSON null, so either leaves the target field
     * as it was.
     */
    public static void fillFromJson(EventRecord target, JSONObject json) throws AlvotiaParseException {
        try {
            if (!json.isNull(keyId)) target.id = json.getString(keyId);
            if (!json.isNull(keyName)) target.name = json.getString(keyName);
            if (!json.isNull(keyVersion)) target.version = json.getInt(keyVersion);
            if (!json.isNull(keyPriority)) target.priority = json.getInt(keyPriority);
            if (!json.isNull(keyEnabled)) target.enabled = json.getBoolean(keyEnabled);
            if (!json.isNull(keyPersistent)) target.persistent = json.getBoolean(keyPersistent);
            if (!json.isNull(keyTimestamp)) target.timestamp = json.getLong(keyTimestamp);
            if (!json.isNull(keySource)) target.source = json.getString(keySource);
            if (!json.isNull(keyPayload)) target.payload = json.getString(keyPayload);
            if (!json.isNull(keySynced)) target.synced = json.getBoolean(keySynced);
        } catch (JSONException e) {
            // Fields assigned before the failing key keep their new values, so the target can be
            // left partly updated.
            throw new AlvotiaParseException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }
}
