/*
 * Keeps job-scheduling state in one named PrefsStore editor: two job maps stored as JSON strings
 * via JobMapSerializer, the next job timestamp, and the last seen elapsed-realtime value. Reading
 * or writing the timestamp first checks for a reboot and wipes the whole store if one happened. A
 * stored map that fails to parse is deleted and an empty map returned, so corrupt data is dropped
 * rather than read again.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JobStore {

    private static final String TAG = AlvotiaLog.tagForClass(JobStore.class);
    public static final String nextJobTsKey = "next_job_ts";
    public static final String jobsMapKey = "jobs_map";
    public static final String agelessJobsKey = "ageless_jobs";
    public static final String lastElapsedTimeKey = "last_elapsed_time";

    public JobStore(Context context) {
        AppContext.init(context);
    }

    /**
     * Each call builds a fresh map; changes to it are stored only when passed to saveJobsMap.
     */
    public Map<String, ScheduledJob> getJobsMap() {
        final String key = jobsMapKey;
        final PrefsStore.PrefsEditor store = getStore();
        final String value;
        try {
            value = store.getStringValue(key);
            if (value != null) {
                return new JobMapSerializer(new JSONObject(value)).toMap();
            }
        } catch (JSONException | AlvotiaParseException e) {
            // The removal is committed at once, so the next read finds no value and returns an
            // empty map without parsing again.
            store.remove(key).commit();
        }
        return new HashMap<>();
    }

    public void setNextJobTimestamp(long nextJobTs) {
        // A detected reboot wipes the whole store, job maps included, not just the timestamp.
        clearIfRebooted();
        getStore().putLong(nextJobTsKey, nextJobTs).commit();
    }

    public long getNextJobTimestamp() {
        clearIfRebooted();
        // Returns 0 when no timestamp was saved or the store was just wiped after a reboot.
        return getStore().getLong(nextJobTsKey, 0L);
    }

    public Map<String, ScheduledJob> getAgelessJobs() {
        final String key = agelessJobsKey;
        final PrefsStore.PrefsEditor store = getStore();
        final String value;
        try {
            value = store.getStringValue(key);
            if (value != null) {
                return new JobMapSerializer(new JSONObject(value)).toMap();
            }
        } catch (JSONException | AlvotiaParseException e) {
            store.remove(key).commit();
        }
        return new HashMap<>();
    }

    public void saveJobsMap(Map<String, ScheduledJob> jobsMap) {
        final PrefsStore.PrefsEditor store = getStore();
        try {
            store.putString(jobsMapKey, new JobMapSerializer(jobsMap).toJson().toString()).commit();
        } catch (AlvotiaParseException e) {
            // On a serialisation failure the stored entry is removed rather than kept at its older
            // contents.
            store.remove(jobsMapKey).commit();
        }
    }

    public void saveAgelessJobs(Map<String, ScheduledJob> agelessJobs) {
        final PrefsStore.PrefsEditor store = getStore();
        try {
            store.putString(agelessJobsKey, new JobMapSerializer(agelessJobs).toJson().toString()).commit();
        } catch (AlvotiaParseException e) {
            store.remove(agelessJobsKey).commit();
        }
    }

    private long getLastElapsedTime() {
        final PrefsStore.PrefsEditor store = getStore();
        return store.getLong(lastElapsedTimeKey, 0L);
    }

    private void saveLastElapsedTime(long elapsedTime) {
        getStore().putLong(lastElapsedTimeKey, elapsedTime).commit();
    }

    public void clearStore() {
        getStore().clear();
    }

    private PrefsStore.PrefsEditor getStore() {
        try {
            return PrefsStore.getInstance(AppContext.get()).getEditor(Qux.JobSchedulerNames.jobSchedulerHelperClassName());
        } catch (IllegalArgumentException e) {
            return PrefsStore.getInstance(AppContext.get()).getEditor(Qux.JobSchedulerNames.jobSchedulerHelperClassName());
        }
    }

    private void clearIfRebooted() {
        if (isRebooted()) {
            clearStore();
        }
    }

    /**
     * Saves the current elapsed time on every call, so two calls in a row cannot both return true.
     * Example: stored 500000, now 12000 after boot, gives true and stores 12000. clearStore then
     * erases that saved value as well, so the next check compares against 0 and returns false.
     */
    public boolean isRebooted() {
        long lastElapsedTime = this.getLastElapsedTime();
        long currentElapsedTime = SystemClock.elapsedRealtime();

        saveLastElapsedTime(currentElapsedTime);

        // elapsed realtime restarts from zero on boot, so a smaller value means a reboot happened
        return currentElapsedTime < lastElapsedTime;
    }
}
