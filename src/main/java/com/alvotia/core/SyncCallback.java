/*
 * Reports the outcome of syncing a single entry. Follow-up work is posted to the sync manager's
 * task runner: on success the entry's key is removed from the remote sync store, and on failure
 * the entry and its config are saved back and the error is recorded in the result holder. The
 * optional listener is told directly, right after the post, so it may hear of the outcome before
 * the posted task runs.
 */
package com.alvotia.core;

import java.util.Collections;

public class SyncCallback implements OperationCallback {

    public final ConsentSyncManager owner;
    public final SyncResult.ResultHolder resultHolder;
    public final ConfigSnapshot entry;
    public final SyncListener syncListener;
    public final ToggleConfig config;

    public SyncCallback(ConsentSyncManager owner, SyncResult.ResultHolder resultHolder, ConfigSnapshot entry, SyncListener syncListener, ToggleConfig config) {
        this.owner = owner;
        this.resultHolder = resultHolder;
        this.entry = entry;
        this.syncListener = syncListener;
        this.config = config;
    }

    @Override
    public void onSuccess() {
        ConsentSyncManager.getTaskRunner(owner).post(ConsentSyncManager.getClassName(), EventLogErrorHandler.DEFAULT, new SuccessTask(this));
        if (syncListener != null) {
            syncListener.onSuccess();
        }
    }

    @Override
    public void onFailure(PackageInfoException error) {
        ConsentSyncManager.getTaskRunner(owner).post(ConsentSyncManager.getClassName(), EventLogErrorHandler.DEFAULT, new FailureTask(this, error));
        if (syncListener != null) {
            syncListener.onFailure(error);
        }
    }

    private static class SuccessTask implements Runnable {
        private final SyncCallback owner;

        public SuccessTask(SyncCallback owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // The key is turned into its string form to match the list of string keys that remove
            // takes.
            ConsentSyncManager.getRemoteSync(owner.owner).remove(Collections.singletonList(owner.entry.getKey().toString()));
        }
    }

    private static class FailureTask implements Runnable {

        private final SyncCallback parent;
        private final PackageInfoException error;

        public FailureTask(SyncCallback parent, PackageInfoException error) {
            this.parent = parent;
            this.error = error;
        }

        @Override
        public void run() {
            ConsentSyncManager.getRemoteSync(parent.owner).save(parent.entry, parent.config);
            parent.resultHolder.setError(error);
        }
    }
}
