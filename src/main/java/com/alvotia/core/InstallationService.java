package com.alvotia.core;

/** Hands out the installation id off the caller's thread. */
public class InstallationService {
    public void requestInstallationId(final InstallationIdResultTask task) {
        Scheduler.getInstance().on(ThreadPools.getBackgroundPool()).execute(new VoidAction() {
            @Override
            public void execute() {
                task.deliver(InstallationIdStore.getInstance().getInstallationId());
            }
        }).start();
    }
}
