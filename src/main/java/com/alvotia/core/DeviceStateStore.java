/*
 * Persists device-state bookkeeping in a named preferences store: the current and last-sent
 * DeviceStateEvent as JSON strings, plus long timestamps for the last app open, the last sent
 * event and the legacy registration trigger. Events go to JSON and back through
 * DeviceStateSerializer, and a value that fails to parse or serialize is removed rather than kept.
 * Every access goes through getDatabase, which opens an editor on DATABASE_NAME with the context
 * the constructor put in ContextHolder. Every write commits at once.
 */
package com.alvotia.core;

import android.content.Context;

import org.json.JSONObject;

public class DeviceStateStore {

    public static final String DATABASE_NAME = "com.alvotia.core.devicestate.DeviceStateDb";
    private static final String KEY_LEGACY_REGISTRATION_TRIGGER = "last_legacy_registration_trigger_reason_sent_timestamp";
    private static final String KEY_LAST_APP_OPEN_TIMESTAMP = "last_app_open_timestamp";
    private static final String KEY_CURRENT_EVENT = "current_device_state_event";
    private static final String KEY_LAST_SENT_EVENT = "last_sent_device_state_event";
    private static final String KEY_LAST_SENT_EVENT_TIMESTAMP = "last_sent_device_state_event_timestamp";
    private static final String TAG = AlvotiaLog.tagForClass(DeviceStateStore.class);
    private final Reporter logger;

    /**
     * The context goes into the shared ContextHolder instead of a field, and getDatabase reads it
     * back from there on each call.
     */
    public DeviceStateStore(Context context, Reporter reporter) {
        ContextHolder.set(context);
        this.logger = reporter;
    }

    public DeviceStateEvent getCurrentEvent() {

        try {
            // The stored string is read twice, once for the null check and once to parse. Any
            // failure, including malformed JSON, deletes the value, so later calls return null
            // instead of failing again.
            if (getDatabase().getStringValue(KEY_CURRENT_EVENT) != null) {
                return new DeviceStateSerializer(new JSONObject(getDatabase().getStringValue(KEY_CURRENT_EVENT))).toEvent();
            }
        } catch (Throwable e) {
            getDatabase().remove(KEY_CURRENT_EVENT).commit();
        }
        return null;
    }

    public void setLastSentEventTimestamp(long timestamp) {
        getDatabase().putLong(KEY_LAST_SENT_EVENT_TIMESTAMP, timestamp).commit();
    }

    /**
     * A null event is ignored and leaves the stored value as it was. If serialization throws
     * AlvotiaParseException, the previous value is deleted, so getLastSentEvent then returns null
     * rather than an outdated event.
     */
    public void setLastSentEvent(DeviceStateEvent lastEventSent) {
        if (lastEventSent != null) {
            try {
                String lastEventSentJSONString =
                        new DeviceStateSerializer(lastEventSent)
                                .toJson()
                                .toString();

                getDatabase().putString(KEY_LAST_SENT_EVENT, lastEventSentJSONString).commit();
            } catch (AlvotiaParseException ipe) {
                getDatabase().remove(KEY_LAST_SENT_EVENT).commit();
            }

        }
    }

    public long getLastAppOpenTimestamp() {
        return getDatabase().getLongValue(KEY_LAST_APP_OPEN_TIMESTAMP);
    }

    /**
     * Same rules as setLastSentEvent, applied to the current-event key.
     */
    public void setCurrentEvent(DeviceStateEvent currentEvent) {
        if (currentEvent != null) {
            try {
                String currentEventJSONString =
                        new DeviceStateSerializer(currentEvent)
                                .toJson()
                                .toString();

                getDatabase().putString(KEY_CURRENT_EVENT, currentEventJSONString).commit();
            } catch (AlvotiaParseException ipe) {
                getDatabase().remove(KEY_CURRENT_EVENT).commit();
            }

        }
    }

    public void setLegacyTriggerTimestamp(long timestamp) {
        getDatabase().putLong(KEY_LEGACY_REGISTRATION_TRIGGER, timestamp).commit();
    }

    /**
     * Each read and write opens a new editor. An IllegalArgumentException from the first lookup is
     * logged at NORMAL level and the same lookup runs once more. A second failure reaches the
     * caller.
     */
    private PrefsStore.PrefsEditor getDatabase() {
        try {
            return PrefsStore.getInstance(ContextHolder.get()).getEditor(DATABASE_NAME);
        } catch (IllegalArgumentException e) {
            logger.log(TAG, e, LogLevels.NORMAL, false);
            return PrefsStore.getInstance(ContextHolder.get()).getEditor(DATABASE_NAME);
        }
    }

    public void setLastAppOpenTimestamp(long timestamp) {
        getDatabase().putLong(KEY_LAST_APP_OPEN_TIMESTAMP, timestamp).commit();
    }

    /**
     * Recovers like getCurrentEvent: unreadable data is removed and null is returned.
     */
    public DeviceStateEvent getLastSentEvent() {
        try {
            if (getDatabase().getStringValue(KEY_LAST_SENT_EVENT) != null) {
                return new DeviceStateSerializer(new JSONObject(getDatabase().getStringValue(KEY_LAST_SENT_EVENT))).toEvent();
            }
        } catch (Throwable e) {
            getDatabase().remove(KEY_LAST_SENT_EVENT).commit();
        }
        return null;
    }

    public long getLegacyTriggerTimestamp() {
        return getDatabase().getLongValue(KEY_LEGACY_REGISTRATION_TRIGGER);
    }

    public long getLastSentEventTimestamp() {
        return getDatabase().getLongValue(KEY_LAST_SENT_EVENT_TIMESTAMP);
    }

}
