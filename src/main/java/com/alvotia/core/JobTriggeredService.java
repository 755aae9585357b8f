package com.alvotia.core;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Wakes the job scheduler's queue: the shared wake-up id runs every due job, any other id runs
 * that stored immediate job.
 */
public class JobTriggeredService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        JobScheduleManager manager = JobScheduleManager.getInstance(getApplicationContext());
        if (params.getJobId() == Qux.JobCodes.jobSchedulerCode()) {
            manager.loadAndRunDue();
        } else {
            manager.cancelAndRemove(params.getJobId());
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
