/*
 * Turns JobRequest and BackoffJobRequest objects into JobInfo2 descriptions and hands them to a
 * Policy, which also does the cancelling. Both schedule methods return false without touching the
 * Policy when DeviceInfo reports the job scheduler unavailable; otherwise they return the Policy's
 * schedule result. Both kinds of job target CommonReceiverJobService, are tagged "job" and are
 * persisted.
 */
package com.alvotia.core;

import android.content.Context;

public class JobSchedulerImpl implements JobScheduler2 {
    private static final String TAG = AlvotiaLog.tagForClass(JobSchedulerImpl.class);
    private final Policy scheduler;

    public JobSchedulerImpl(Context context, Policy scheduler) {
        // Sets up the shared AppContext before any job is built.
        AppContext.init(context);
        this.scheduler = scheduler;
    }

    @Override
    public boolean scheduleJob(JobRequest request) {
        if (isSupported()) {
            // Job type 1 carries a minimum latency but sets neither a network requirement nor
            // backoff options.
            JobInfo2 info = new JobInfo2.Builder()
                    .setJobId(request.getJobId())
                    .setInterval(request.getInterval())
                    .setFlex(request.getFlex())
                    .setMinLatency(request.getMinLatency())
                    .setJobType(1)
                    .setTag("job")
                    .setServiceClass(CommonReceiverJobService.class)
                    .setPersisted(true)
                    .setExtras(request.getExtras())
                    .build();
            return this.scheduler.schedule(info);
        }
        return false;
    }

    @Override
    public boolean scheduleTask(BackoffJobRequest request) {
        if (isSupported()) {
            // Job type 2 requires network and takes the request's backoff policy and delay; no
            // minimum latency is set.
            JobInfo2 info =
                    new JobInfo2.Builder()
                            .setJobId(request.getJobId())
                            .setInterval(request.getInterval())
                            .setFlex(request.getFlex())
                            .setJobType(2)
                            .setRequiresNetwork(true)
                            .setBackoffPolicy(request.getBackoffPolicy())
                            .setBackoffDelay(Long.valueOf(request.getBackoffDelay()))
                            .setTag("job")
                            .setServiceClass(CommonReceiverJobService.class)
                            .setPersisted(true)
                            .setExtras(request.getExtras())
                            .build();
            return this.scheduler.schedule(info);
        }
        return false;
    }

    @Override
    public boolean cancel(int externalId) {
        // Unlike cancelJob, this returns the Policy's boolean result; neither cancel method checks
        // isSupported.
        return this.scheduler.cancel(externalId);
    }

    public boolean isSupported() {
        return DeviceInfo.isJobSchedulerAvailable();
    }

    @Override
    public void cancelJob(int externalId) {
        this.scheduler.cancelJob(externalId);
    }
}
