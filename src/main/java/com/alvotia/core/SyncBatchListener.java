/*
 * Handles the response to one uploaded batch. A null or empty response completes the batch at
 * once, through a task posted to the sync manager's runner that reports success. Otherwise the
 * returned items go to a BatchSender on the manager's executor, paired with a BatchCallback that
 * finishes the batch once that send completes.
 */
package com.alvotia.core;

import java.util.List;

public class SyncBatchListener implements RemoteSync.Listener {
    public final ConsentSyncManager owner;
    public final OperationCallback callback;
    public final SyncResult.ResultHolder resultHolder;

    public SyncBatchListener(ConsentSyncManager owner, OperationCallback cb,
                             SyncResult.ResultHolder results) {
        this.owner = owner;
        this.callback = cb;
        this.resultHolder = results;
    }

    @Override
    public void onItems(List<TimedValue> items) {
    }

    @Override
    public void onResult(List<ConfigSnapshot> items) {
        if (items == null || items.isEmpty()) {
            ConsentSyncManager.getTaskRunner(owner).post(ConsentSyncManager.getClassName(), EventLogErrorHandler.DEFAULT, new EmptyTask(this));
            return;
        }
        BatchSender sendTask = new BatchSender(items, new BatchCallback(this, items));
        ConsentSyncManager.getExecutor(owner).submit(sendTask);
    }

    private static class EmptyTask implements Runnable {
        private final SyncBatchListener owner;

        public EmptyTask(SyncBatchListener owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.callback.onSuccess();
        }
    }
}
