package com.alvotia.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Process-wide singleton: alarms are kept in a map saved by AlarmStore, and one system alarm is
 * armed for the record JobSelector picks next.
 */
public class AlarmScheduler {
    private static final String TAG = LogTags.tagForClass(AlarmScheduler.class);
    public static final long DEFAULT_DELAY_MS = TimeUnit.MINUTES.toMillis(5);
    public static final int ALARM_ACTION_TYPE = 0;
    private final JobSelector selector;
    public AlarmStore store;
    @Keep
    private static final AtomicReference<AlarmScheduler> instance = new AtomicReference<>();
    public Map<String, TimedRecord> alarms;
    public AtomicBoolean enabled;

    private AlarmScheduler(Context context) {
        ContextHolder.set(context);

        store = new AlarmStore(context);
        selector = new JobSelector();
        alarms = new HashMap<>();
        enabled = new AtomicBoolean();
    }

    private void onAlarmAdded(TimedRecord record) {
    }

    private void onAlarmWindow(long start, long end) {
    }

    private void rescheduleNext() {
        TimedRecord record = selector.selectNext(alarms);

        if (record == null) {
            cancelAlarm();
        } else {
            long target = record.getTimestamp();
            long endTime = record.getExpiry();

            // The store remembers the armed target, so an unchanged target is not registered
            // again.
            if (store.getNextAlarm() != target) {
                if (target >= SystemClock.elapsedRealtime()) {
                    AlarmManager manager = getAlarmManager();

                    if (manager != null) {
                        // The idle-permitted call is used only when enabled and the platform check
                        // passes.
                        if (enabled.get() && ArgumentChecks.isIdleSupported()) {
                            manager.setAndAllowWhileIdle(alarmTypeFor(record.getOrder()), target, buildAlarmIntent());
                        } else {
                            manager.set(alarmTypeFor(record.getOrder()), target, buildAlarmIntent());
                        }

                        store.setNextAlarm(target);
                        onAlarmWindow(target, endTime);
                    }
                } else {
                    // A target already in the past is dropped and the next record tried; the
                    // recursion ends when the map is empty or a future target is found.
                    alarms.remove(record.getKey());
                    store.saveAlarms(alarms);
                    rescheduleNext();
                }
            }
        }
    }

    private int alarmTypeFor(int order) {
        // Order 1 uses the non-waking clock; every other order wakes the device.
        if (order != 1) {
            return AlarmManager.ELAPSED_REALTIME_WAKEUP;
        }

        return AlarmManager.ELAPSED_REALTIME;
    }

    private AlarmManager getAlarmManager() {
        return (AlarmManager) ContextHolder.get().getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent buildAlarmIntent() {
        Intent intent = new Intent(ContextHolder.get(), AlarmHelperReceiver.class);
        intent.setAction(Qux.AlarmEventNames.alarmTriggeredEventClassName());
        intent.setPackage(ContextHolder.get().getPackageName());

        // Fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
        // at most one system alarm exists and cancelAlarm matches it.
        return PendingIntent.getBroadcast(
          ContextHolder.get(),
          Qux.AlarmEventNames.alarmCode(),
          intent,
          PendingFlags.withMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        );
    }

    private void cancelAlarm() {
        AlarmManager manager = getAlarmManager();
        PendingIntent intent = buildAlarmIntent();

        manager.cancel(intent);
        intent.cancel();

        // 0 marks nothing armed, so the next rescheduleNext arms whatever target it finds.
        store.setNextAlarm(0L);
    }

    public static AlarmScheduler getInstance(Context context) {
        AlarmScheduler scheduler = instance.get();

        if (scheduler == null) {
            scheduler = new AlarmScheduler(context);

            // The loop ends once any thread has set the instance; a losing thread discards its own
            // object and returns the winner.
            while ((!instance.compareAndSet(null, scheduler)) && (instance.get() == null)) {
                // Loop while waiting to set new scheduler
            }

            return instance.get();
        }

        return scheduler;
    }

    private void fireAlarm(TimedRecord timedRecord) {
        AlarmSpec spec = timedRecord.getPayload();
        Intent intent = new Intent(ContextHolder.get(), spec.getReceiverClass());
        intent.setAction(spec.getAction());
        intent.setPackage(ContextHolder.get().getPackageName());
        intent.putExtra(Qux.ScheduleExtras.extraOriginalTimestamp(), timedRecord.getExpiry());
        intent.putExtra(Qux.ScheduleExtras.extraTriggerType(), "alarm");

        if (spec.getExtras() != null) {
            intent.putExtras(BundleConverter.toBundle(spec.getExtras()));
        }

        ContextHolder.get().sendBroadcast(intent);
    }

    public synchronized boolean scheduleAlarm(AlarmSpec payload) {
        // The exact time is kept as expiry; the rounded one is used for arming. A negative delay
        // fails the check below.
        long timestamp = payload.getDelay() + SystemClock.elapsedRealtime();
        long target = TimeRounding.round(timestamp);
        boolean success = false;

        if (timestamp >= SystemClock.elapsedRealtime()) {
            TimedRecord alarm = new TimedRecord.Builder()
              .withPayload(payload).withExpiry(timestamp)
              .withTimestamp(target).build();

            alarms.put(alarm.getKey(), alarm);
            store.saveAlarms(alarms);

            success = true;

            onAlarmAdded(alarm);

            rescheduleNext();
        }

        return success;
    }

    public static void reset(Context context) {
        AlarmScheduler scheduler = getInstance(context);

        scheduler.store.clearPrefs();
        scheduler.alarms.clear();
    }

    public synchronized boolean hasAlarm(int alarmId) {
        return alarms.containsKey(Integer.toString(alarmId));
    }

    public synchronized void removeAlarm(int alarmId) {
        String key = Integer.toString(alarmId);
        TimedRecord item = alarms.get(key);

        if (item != null) {
            alarms.remove(key);
            store.saveAlarms(alarms);
            rescheduleNext();
        }
    }

    public synchronized void clearAlarms() {
        alarms.clear();
        store.saveAlarms(alarms);
        rescheduleNext();
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }

    public synchronized void fireDueAlarms() {
        alarms = store.getAlarms();
        long timestamp = SystemClock.elapsedRealtime();
        // Alarms due within the next 5 minutes fire now, batching near-due ones into one wakeup.
        List<TimedRecord> expired = selector.selectDue(alarms, timestamp + DEFAULT_DELAY_MS);

        if (!expired.isEmpty()) {
            selector.removeAll(alarms, expired);

            Collections.sort(expired);

            for (TimedRecord record : expired) {
                fireAlarm(record);

                AlarmSpec spec = record.getPayload();

                if (spec.isRepeating()) {
                    long diff = 0L;

                    // diff is how early it fired. Example: scheduled 2000 ms ahead, interval
                    // 60000, so the next expiry is now + 62000 and the schedule does not drift
                    // earlier.
                    if (record.getTimestamp() > timestamp) {
                        diff = record.getTimestamp() - timestamp;
                    }

                    long baseTime = SystemClock.elapsedRealtime() + diff;

                    long endTime = baseTime + spec.getInterval();
                    long newTimestamp = TimeRounding.round(endTime);

                    if (endTime > SystemClock.elapsedRealtime()) {
                        TimedRecord rescheduleMe = new TimedRecord.Builder()
                          .withPayload(spec)
                          .withExpiry(endTime)
                          .withTimestamp(newTimestamp)
                          .build();

                        alarms.put(Integer.toString(spec.getId()), rescheduleMe);
                    }
                }
            }

            store.saveAlarms(alarms);
        }

        rescheduleNext();
    }

    public synchronized void reloadAlarms() {
        alarms = store.getAlarms();
    }
}
