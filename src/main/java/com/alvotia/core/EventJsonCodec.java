/*
 * Converts a Device's fields to and from a JSONObject keyed by seven names decoded once when the
 * class loads. toJson always puts id, score and tag, and adds the motion, wifi, cell and sensor
 * objects only when present, using each nested type's own toJson. fromJson fills only the keys
 * that are present and non-null, leaving the other fields of the passed Device as they were. Both
 * methods wrap any JSONException in AlvotiaParseException with the original kept as the cause.
 */
package com.alvotia.core;

import androidx.work.impl.foreground.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventJsonCodec {

    private static final String keyId = StringCipher.decryptBytes(new byte[]{

    });
    private static final String keyScore = StringCipher.decryptBytes(new byte[]{

    });
    private static final String keyTag = StringCipher.decryptBytes(new byte[]{

    });
    private static final String keyMotion = StringCipher.decryptBytes(new byte[]{

    });
    private static final String keyWifi = StringCipher.decryptBytes(new byte[]{

    });
    private static final String keyCell = StringCipher.decryptBytes(new byte[]{

    });
    private static final String keySensor = StringCipher.decryptBytes(new byte[]{

    });

    public static JSONObject toJson(Device event) throws AlvotiaParseException {
        try {
            JSONObject json = new JSONObject();
            // With Android's org.json, putting a null id or tag removes the key rather than
            // storing a JSON null.
            json.put(keyId, event.id);
            json.put(keyScore, event.score);
            json.put(keyTag, event.tag);
            NetworkData motionData = event.motion;

            if (motionData != null) {
                json.put(keyMotion, motionData.toJson());
            }

            WifiData wifiData = event.wifi;

            if (wifiData != null) {
                json.put(keyWifi, wifiData.toJson());
            }

            SignalSample cellData = event.cell;

            if (cellData != null) {
                json.put(keyCell, cellData.toJson());
            }

            SensorData sensorData = event.sensor;

            if (sensorData != null) {
                json.put(keySensor, sensorData.toJson());
            }

            return json;

        } catch (JSONException e) {
            throw new AlvotiaParseException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }


    public static void fromJson(Device event, JSONObject json) throws AlvotiaParseException {
        try {
            // isNull is true for a missing key as well as for a JSON null, so either case leaves
            // the field untouched.
            if (!json.isNull(keyId))
                event.id = json.getString(keyId);

            if (!json.isNull(keyScore))
                event.score = json.getDouble(keyScore);

            if (!json.isNull(keyTag))
                event.tag = json.getString(keyTag);

            if (!json.isNull(keyMotion)) {
                NetworkData networkData = new NetworkData();
                // The new object is attached to the event before it is filled, so if filling it
                // fails, the event keeps a partly filled motion object; the wifi, cell and sensor
                // branches below behave the same way.
                event.motion = networkData;
                networkData.fromJson(json.getJSONObject(keyMotion));
            }

            if (!json.isNull(keyWifi)) {
                WifiData wifiData = new WifiData();
                event.wifi = wifiData;
                wifiData.fromJson(json.getJSONObject(keyWifi));
            }

            if (!json.isNull(keyCell)) {
                SignalSample signalSample = new SignalSample();
                event.cell = signalSample;
                signalSample.fromJson(json.getJSONObject(keyCell));
            }

            if (!json.isNull(keySensor)) {
                SensorData sensorData = new SensorData();
                event.sensor = sensorData;
                sensorData.fromJson(json.getJSONObject(keySensor));
            }
        } catch (JSONException e) {
            throw new AlvotiaParseException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }
}
