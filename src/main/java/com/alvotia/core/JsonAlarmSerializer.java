package com.alvotia.core;

import android.content.BroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The alarm map as the alarm store keeps it: {key: {spec fields, timestamp, expiry}}. */
public class JsonAlarmSerializer {
    private final Map<String, TimedRecord> alarms;

    public JsonAlarmSerializer(Map<String, TimedRecord> alarms) {
        this.alarms = alarms;
    }

    public JsonAlarmSerializer(JSONObject json) throws AlvotiaParseException {
        this.alarms = new HashMap<>();
        try {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject item = json.getJSONObject(key);
                Map<String, String> extras = null;
                JSONObject extrasJson = item.optJSONObject("extras");
                if (extrasJson != null) {
                    extras = new HashMap<>();
                    Iterator<String> names = extrasJson.keys();
                    while (names.hasNext()) {
                        String name = names.next();
                        extras.put(name, extrasJson.getString(name));
                    }
                }
                @SuppressWarnings("unchecked")
                Class<? extends BroadcastReceiver> receiver =
                        (Class<? extends BroadcastReceiver>) Class.forName(item.getString("receiver"));
                AlarmSpec spec = new AlarmSpec(item.getInt("id"), item.getInt("priority"), item.getInt("order"),
                        item.getLong("delay"), item.getLong("interval"), item.getBoolean("repeating"),
                        item.optString("action", null), receiver, extras);
                alarms.put(key, new TimedRecord.Builder().withPayload(spec)
                        .withTimestamp(item.getLong("timestamp")).withExpiry(item.getLong("expiry")).build());
            }
        } catch (JSONException | ClassNotFoundException | ClassCastException e) {
            throw new AlvotiaParseException("Invalid alarm map: " + e.getMessage(), e);
        }
    }

    public Map<String, TimedRecord> toMap() {
        return alarms;
    }

    public JSONObject toJson() throws AlvotiaParseException {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, TimedRecord> entry : alarms.entrySet()) {
                TimedRecord record = entry.getValue();
                AlarmSpec spec = record.getPayload();
                JSONObject item = new JSONObject()
                        .put("id", spec.getId())
                        .put("priority", spec.getPriority())
                        .put("order", spec.getOrder())
                        .put("delay", spec.getDelay())
                        .put("interval", spec.getInterval())
                        .put("repeating", spec.isRepeating())
                        .put("action", spec.getAction())
                        .put("receiver", spec.getReceiverClass().getName())
                        .put("timestamp", record.getTimestamp())
                        .put("expiry", record.getExpiry());
                if (spec.getExtras() != null) {
                    item.put("extras", new JSONObject(spec.getExtras()));
                }
                json.put(entry.getKey(), item);
            }
            return json;
        } catch (JSONException e) {
            throw new AlvotiaParseException("Alarm map not serializable: " + e.getMessage(), e);
        }
    }
}
