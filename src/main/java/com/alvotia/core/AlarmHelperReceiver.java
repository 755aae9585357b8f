/*
 * Receives a broadcast and returns at once unless SdkFlags reports the SDK as enabled. Otherwise
 * it holds the broadcast open with goAsync under a PendingResultTimer and moves the work onto a
 * serial executor. There it loads the region config, and only for the alarm-triggered action does
 * it schedule a second task that fires due alarms and then finishes the pending result.
 */
package com.alvotia.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

@Keep
public class AlarmHelperReceiver extends BroadcastReceiver {
    private static final String TAG = AlvotiaLog.tagForClass(AlarmHelperReceiver.class);

    /**
     * Wraps the action in a Scheduler task bound to the serial executor from ThreadPools, so work
     * from each broadcast is queued on that executor rather than run on the receiving thread.
     */
    private static void postToAlvotiaThread(final VoidAction action) {
        Scheduler.getInstance().withExecutor(ThreadPools.getSerialExecutor())
                .submit(action)
                .start();
    }

    @Override
    public void onReceive(final Context ctx, Intent intent) {
        if (!SdkFlags.isEnabled()) {
            return;
        }

        final Context appContext = ctx.getApplicationContext();
        final String action = intent.getAction();
        // goAsync is only valid inside onReceive, so the pending result is captured here and
        // handed to the timer before any work is posted.
        final PendingResultTimer timer = new PendingResultTimer(ctx, "AlarmHelperReceiver", goAsync());
        timer.scheduleTimeout();
        postToAlvotiaThread(new VoidAction() {
            @Override
            public void execute() {
                try {
                    RegionConfigHolder.getInstance().load(appContext);
                    // For any other action, finishResult is not called on this path.
                    if (Qux.AlarmEventNames.alarmTriggeredEventClassName().equals(action)) {
                        Scheduler.getInstance().submit(new Runnable() {
                            @Override
                            public void run() {
                                AlarmScheduler.getInstance(appContext).fireDueAlarms();
                                timer.finishResult();
                            }
                        }).schedule();
                    }
                } catch (Throwable e) {
                    // A failure while loading config or scheduling still finishes the pending
                    // result.
                    timer.finishResult();
                }
            }
        });
    }
}
