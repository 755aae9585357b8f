package com.alvotia.core;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import java.util.Map;

/** Turns scheduled jobs into the platform's JobInfo. */
public final class JobInfoFactory {
    private JobInfoFactory() {
    }

    /** The job itself: CommonReceiverJobService runs its action as soon as it may. */
    public static JobInfo create(Context context, ScheduledJob job) {
        Trigger trigger = job.getTrigger();
        JobInfo.Builder builder = new JobInfo.Builder(trigger.getId(),
                new ComponentName(context, CommonReceiverJobService.class))
                .setExtras(extras(trigger))
                .setOverrideDeadline(0L);
        if (trigger.requiresNetwork()) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setOverrideDeadline(Trigger.DEFAULT_DELAY_MS);
        }
        return builder.build();
    }

    /** A wake-up for the given service, under the given id, when the job is due. */
    public static JobInfo create(Context context, ScheduledJob job, int jobId, ComponentName service) {
        return new JobInfo.Builder(jobId, service)
                .setExtras(extras(job.getTrigger()))
                .setMinimumLatency(job.getDelay())
                .build();
    }

    private static PersistableBundle extras(Trigger trigger) {
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString(Qux.JobSchedulerExtras.extraJobAction(), trigger.getAction());
        for (Map.Entry<String, String> entry : trigger.getExtras().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
