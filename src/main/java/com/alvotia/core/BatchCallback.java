/*
 * Receives the outcome of uploading one batch and moves the follow-up work onto the sync manager's
 * task runner. On success the uploaded items are removed from the remote sync store before the
 * batch listener's callback is told. On failure the error is recorded in the shared result holder
 * before the callback is told, so the final result carries it.
 */
package com.alvotia.core;

import java.util.List;

public class BatchCallback implements OperationCallback {
    public final SyncBatchListener parent;
    public final List items;

    public BatchCallback(SyncBatchListener parent, List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void onSuccess() {
        ConsentSyncManager.getTaskRunner(parent.owner).post(ConsentSyncManager.getClassName(), EventLogErrorHandler.DEFAULT, new SuccessTask(this));
    }

    @Override
    public void onFailure(PackageInfoException error) {
        ConsentSyncManager.getTaskRunner(parent.owner).post(ConsentSyncManager.getClassName(), EventLogErrorHandler.DEFAULT, new FailureTask(this, error));
    }

    private static class SuccessTask implements Runnable {
        private final BatchCallback parent;

        public SuccessTask(BatchCallback parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            ConsentSyncManager.getRemoteSync(parent.parent.owner).remove(parent.items);
            parent.parent.callback.onSuccess();
        }
    }

    private static class FailureTask implements Runnable {
        private final BatchCallback parent;
        private final PackageInfoException error;

        public FailureTask(BatchCallback parent, PackageInfoException error) {
            this.parent = parent;
            this.error = error;
        }

        @Override
        public void run() {
            parent.parent.resultHolder.setError(error);
            parent.parent.callback.onFailure(error);
        }
    }

}
