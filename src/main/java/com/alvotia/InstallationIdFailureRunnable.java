package com.alvotia;

/** Delivers the id that start-up reported to the waiting listener; no id is a failure. */
class InstallationIdFailureRunnable implements Runnable {
    private final InstallationIdListener owner;
    private final String installationId;

    InstallationIdFailureRunnable(InstallationIdListener owner, String installationId) {
        this.owner = owner;
        this.installationId = installationId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        owner.listener.onResult(new Result<String>(installationId != null, installationId));
    }
}
