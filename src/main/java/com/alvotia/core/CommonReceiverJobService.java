package com.alvotia.core;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** Runs a due job's action on the SDK's background pool. */
public class CommonReceiverJobService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        final String action = params.getExtras().getString(Qux.JobSchedulerExtras.extraJobAction());
        if (!SdkFlags.isEnabled() || action == null) {
            return false;
        }
        ContextHolder.init(getApplicationContext());
        Scheduler.getInstance().on(ThreadPools.getBackgroundPool()).execute(new VoidAction() {
            @Override
            public void execute() {
                try {
                    JobActions.run(action);
                } finally {
                    jobFinished(params, false);
                }
            }
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
