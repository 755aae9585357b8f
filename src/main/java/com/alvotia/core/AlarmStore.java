/*
 * Stores an alarm map and a next-alarm timestamp in one named preferences editor, and wipes them
 * when the device has rebooted since the last access. Each public read or write first calls
 * updateElapsed. That method compares the current time since boot with the value saved on the
 * previous call. A smaller current value means the boot clock restarted, so the stored data
 * belongs to an earlier boot and is cleared. The map is kept as a single JSON string under
 * ALARM_MAP_KEY, converted both ways by JsonAlarmSerializer.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmStore {

    public static final String LAST_ELAPSED_KEY = "db_last_elapsed_time";
    public static final String NEXT_ALARM_KEY = "db_next_alarm_ts";
    public static final String ALARM_MAP_KEY = "db_alarm_map";
    private static final String TAG = AlvotiaLog.tagForClass(AlarmStore.class);

    public Map<String, TimedRecord> getAlarms() {
        updateElapsed();

        PrefsStore.PrefsEditor prefs = getPrefs();
        try {
            String jsonString = prefs.getStringValue(ALARM_MAP_KEY);
            if (jsonString != null) {
                JSONObject obj = new JSONObject(jsonString);
                JsonAlarmSerializer serializer = new JsonAlarmSerializer(obj);
                return serializer.toMap();
            }
        } catch (JSONException | AlvotiaParseException e) {
            // Deleting the unreadable entry means later reads see no value instead of failing on
            // the same data again.
            prefs.remove(ALARM_MAP_KEY).commit();
        }
        // If no alarm was set or a parse error occurred return an empty HashMap
        return new HashMap<>();
    }

    /**
     * getPrefs reads the context from ContextHolder on every call, so a context must be set there
     * before the first access.
     */
    public AlarmStore(Context context) {
        ContextHolder.setContext(context);
    }

    public void setNextAlarm(long alarmTs) {
        updateElapsed();
        getPrefs().putLong(NEXT_ALARM_KEY, alarmTs).commit();
    }

    private PrefsStore.PrefsEditor getPrefs() {
        try {
            return PrefsStore.getInstance(ContextHolder.getContext()).getEditor(Qux.AlarmNames.alarmHelperClassName());
        } catch (IllegalArgumentException ignored) {
            return PrefsStore.getInstance(ContextHolder.getContext()).getEditor(Qux.AlarmNames.alarmHelperClassName());
        }
    }

    /**
     * Example: the last call stored 500000 ms, and after a reboot elapsedRealtime returns 20000,
     * which is smaller, so this returns true. On a first run the stored default 0 gives false.
     */
    private boolean isWithinElapsedWindow() {
        long elapsedTime = getLastElapsed();
        return SystemClock.elapsedRealtime() < elapsedTime;
    }

    private void setLastElapsed(long elapsed) {
        getPrefs().putLong(LAST_ELAPSED_KEY, elapsed).commit();
    }

    public void saveAlarms(Map<String, TimedRecord> alarms) {
        updateElapsed();
        PrefsStore.PrefsEditor prefs = getPrefs();

        try {
            JsonAlarmSerializer serializer = new JsonAlarmSerializer(alarms);
            JSONObject obj = serializer.toJson();
            prefs.putString(ALARM_MAP_KEY, obj.toString()).commit();
        } catch (AlvotiaParseException e) {
            prefs.remove(ALARM_MAP_KEY).commit();
        }
    }

    private long getLastElapsed() {
        return getPrefs().getLong(LAST_ELAPSED_KEY, 0L);
    }

    /**
     * The current time is written after the check, so the next call compares against this one.
     */
    private void updateElapsed() {
        if (isWithinElapsedWindow()) {
            clearPrefs();
        }
        setLastElapsed(SystemClock.elapsedRealtime());
    }

    public long getNextAlarm() {
        updateElapsed();
        return getPrefs().getLong(NEXT_ALARM_KEY, 0L);
    }

    public void clearPrefs() {
        getPrefs().clear();
    }
}
