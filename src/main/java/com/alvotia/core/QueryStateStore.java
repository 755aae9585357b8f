/*
 * Persists a standby bucket, a last reported day and a last query end time in a PrefsStore editor
 * named by Qux.StandbyBucketNames.standbyBucketRegistryClassName().
 */
package com.alvotia.core;

import android.content.Context;

public class QueryStateStore {
    private static final String STANDBY_BUCKET_KEY = "last_android_standby_bucket";
    private static final String LAST_REPORTED_DAY_KEY = "last_reported_day";
    private static final String LAST_QUERY_END_TIME_KEY = "last_query_end_time";

    /**
     * Puts the context in the shared ContextHolder, where every later call reads it back.
     */
    public QueryStateStore(Context context) {
        ContextHolder.setContext(context);
    }

    /**
     * null means never stored, which sets it apart from a stored 0.
     */
    public Integer getStandbyBucket() {
        if (openPrefs().contains(STANDBY_BUCKET_KEY)) {
            return openPrefs().getIntValue(STANDBY_BUCKET_KEY);
        }

        return null;
    }

    public String getLastReportedDay() {
        return openPrefs().getStringValue(LAST_REPORTED_DAY_KEY);
    }

    /**
     * 0 when never stored.
     */
    public long getLastQueryEndTime() {
        return openPrefs().getLong(LAST_QUERY_END_TIME_KEY, 0L);
    }

    /**
     * null is ignored, leaving any earlier value in place.
     */
    public void setStandbyBucket(Integer standbyBucket) {
        if (standbyBucket != null) {
            openPrefs().putInt(STANDBY_BUCKET_KEY, standbyBucket).commit();
        }
    }

    public void setLastReportedDay(String lastReportedDay) {
        openPrefs().putString(LAST_REPORTED_DAY_KEY, lastReportedDay).commit();
    }

    public void setLastQueryEndTime(long lastQueryEndTime) {
        openPrefs().putLong(LAST_QUERY_END_TIME_KEY, lastQueryEndTime).commit();
    }

    /**
     * Reopened for every read and write; an IllegalArgumentException triggers one identical retry,
     * and a second one reaches the caller.
     */
    private PrefsStore.PrefsEditor openPrefs() {
        try {
            return PrefsStore.getInstance(ContextHolder.getContext()).getEditor(Qux.StandbyBucketNames.standbyBucketRegistryClassName());
        } catch (IllegalArgumentException ex) {
            return PrefsStore.getInstance(ContextHolder.getContext()).getEditor(Qux.StandbyBucketNames.standbyBucketRegistryClassName());
        }
    }
}
