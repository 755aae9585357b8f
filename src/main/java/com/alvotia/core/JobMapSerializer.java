package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The job map as the job store keeps it: {key: {trigger fields, next_run, real_time}}. */
public class JobMapSerializer {
    private final Map<String, ScheduledJob> jobs;

    public JobMapSerializer(Map<String, ScheduledJob> jobs) {
        this.jobs = jobs;
    }

    public JobMapSerializer(JSONObject json) throws AlvotiaParseException {
        this.jobs = new HashMap<>();
        try {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject item = json.getJSONObject(key);
                Map<String, String> extras = new HashMap<>();
                JSONObject extrasJson = item.optJSONObject("extras");
                if (extrasJson != null) {
                    Iterator<String> names = extrasJson.keys();
                    while (names.hasNext()) {
                        String name = names.next();
                        extras.put(name, extrasJson.getString(name));
                    }
                }
                Trigger trigger = new Trigger(item.getInt("id"), item.getString("action"), item.getLong("delay"),
                        item.getBoolean("immediate"), item.getBoolean("repeating"), item.getBoolean("persistent"),
                        item.getBoolean("network"), extras);
                jobs.put(key, new ScheduledJob(trigger, item.getLong("next_run"), item.getLong("real_time")));
            }
        } catch (JSONException e) {
            throw new AlvotiaParseException("Invalid job map: " + e.getMessage(), e);
        }
    }

    public Map<String, ScheduledJob> toMap() {
        return jobs;
    }

    public JSONObject toJson() throws AlvotiaParseException {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, ScheduledJob> entry : jobs.entrySet()) {
                ScheduledJob job = entry.getValue();
                Trigger t = job.getTrigger();
                json.put(entry.getKey(), new JSONObject()
                        .put("id", t.getId())
                        .put("action", t.getAction())
                        .put("delay", t.getDelayMs())
                        .put("immediate", t.isImmediate())
                        .put("repeating", t.isRepeating())
                        .put("persistent", t.isPersistent())
                        .put("network", t.requiresNetwork())
                        .put("extras", new JSONObject(t.getExtras()))
                        .put("next_run", job.getNextRunTime())
                        .put("real_time", job.getRealTime()));
            }
            return json;
        } catch (JSONException e) {
            throw new AlvotiaParseException("Job map not serializable: " + e.getMessage(), e);
        }
    }
}
