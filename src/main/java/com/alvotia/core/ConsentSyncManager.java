/*
 * Uploads pending sync items in size-capped batches and tracks the outcome. runSync fetches stored
 * items, batchItems groups them, and sendBatches uploads one batch at a time; each success
 * acknowledges its items and starts the next batch, until the list runs out or a batch fails.
 * Either ending updates the state tracker, clears the run flags and publishes the result unless it
 * is silent. Single entries go through enqueueSync or requestSync instead. Runs start from tasks
 * posted to the task runner, and the inProgress and retryRequested flags keep a new run from
 * starting while one is active.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ConsentSyncManager {

    private static final String TAG = AlvotiaLog.tagForClass(ConsentSyncManager.class);
    private static final String CLASS_NAME = "F0j";

    private final Dependencies taskRunner;
    private final Executor3 executor;
    private final RemoteSync remoteSync;
    private final StateTracker stateTracker;
    private final SyncConfig config;
    /**
     * Set by tryBeginSync and cleared by resetFlags when a run ends; while it is true, further
     * runSync calls only record a retry request.
     */
    public boolean inProgress;
    /**
     * Once set by a retrying call it stays set until resetFlags clears it; when a run fails with
     * it set, pending remote work is cancelled.
     */
    public boolean retryRequested;
    public RetryTask retryTask;

    public static Dependencies getTaskRunner(ConsentSyncManager manager) {
        return manager.taskRunner;
    }

    public static Executor3 getExecutor(ConsentSyncManager manager) {
        return manager.executor;
    }

    public static RemoteSync getRemoteSync(ConsentSyncManager manager) {
        return manager.remoteSync;
    }

    public static String getClassName() {
        return CLASS_NAME;
    }

    private void resetFlags() {
        inProgress = false;
        retryRequested = false;
    }

    private ConsentSyncManager(Builder builder) {
        ContextHolder.set(Builder.getContext(builder));
        executor = Builder.getExecutor(builder);
        remoteSync = Builder.getRemoteSync(builder);
        stateTracker = Builder.getStateTracker(builder);
        config = Builder.getConfig(builder);
        taskRunner = Builder.getTaskRunner(builder);

        inProgress = false;
        retryRequested = false;

        // Retries triggered through the state tracker are posted to the task runner instead of
        // running inline, and they start a non-retry run.
        retryTask = new RetryTask() {
            @Override
            public void onRetry() {
                taskRunner.post(CLASS_NAME, EventLogErrorHandler.DEFAULT, new Runnable() {
                    @Override
                    public void run() {
                        runSync(false);
                    }
                });
            }
        };
    }

    /**
     * With no config, syncing and batching are allowed and the batch cap falls back to 307200
     * bytes.
     */
    private boolean isSyncAllowed() {
        return config != null ? config.isEnabled() : true;
    }

    private long getMaxBatchBytes() {
        return config != null ? config.getMaxBatchBytes() : 307200L;
    }

    /**
     * The retry task is registered with the tracker before tracking begins.
     */
    public void start() {
        stateTracker.schedule(retryTask);
        stateTracker.begin();
    }

    /**
     * Each entry gets its own result holder and callback; the config decides whether the executor
     * treats the task as forced and supplies the listener told of the outcome.
     */
    public void enqueueSync(final ConfigSnapshot entry, ToggleConfig config) {
        final SyncResult.ResultHolder resultHolder = new SyncResult.ResultHolder();
        final SyncListener syncListener = config.getListener();
        SyncTask task = new SyncTask(entry, new SyncCallback(this, resultHolder, entry, syncListener, config));
        executor.submit(task, config.isForced());
    }

    /**
     * Skipped when syncing is disabled, unless the config forces it. A failed sync schedules a
     * retrying run on the task runner; a successful one does nothing further here.
     */
    public void requestSync(ConfigSnapshot item, ToggleConfig config) {
        if (!isSyncAllowed() && !config.isForced()) {
            return;
        }
        remoteSync.sync(item, new RemoteSync.Callback() {
            @Override
            public void onResult(boolean success) {
                if (!success) {
                    taskRunner.post(CLASS_NAME, EventLogErrorHandler.DEFAULT, new Runnable() {
                        @Override
                        public void run() {
                            runSync(true);
                        }
                    });
                }
            }
        });
    }

    public void removeEntries(List<String> keys) {
        remoteSync.remove(keys);
    }

    /**
     * Example: a run is in progress and a failed requestSync posts runSync(true); the flag records
     * the retry, this returns false, and the active run continues.
     */
    private boolean tryBeginSync(boolean retry) {
        retryRequested = retryRequested || retry;
        if (!inProgress) {
            inProgress = true;
            return true;
        }
        return false;
    }

    private void runSync(boolean retry) {
        if (!tryBeginSync(retry)) {
            return;
        }
        final SyncResult.ResultHolder resultHolder = new SyncResult.ResultHolder();

        remoteSync.fetch(new RemoteSync.Listener() {
            @Override
            public void onItems(final List<TimedValue> items) {
                // When there are no items, the run ends quietly and no result is published.
                if (items == null || items.isEmpty()) {
                    taskRunner.post(CLASS_NAME, EventLogErrorHandler.DEFAULT, new Runnable() {
                        @Override
                        public void run() {
                            stateTracker.complete();
                            resetFlags();
                        }
                    });
                } else {
                    taskRunner.post(CLASS_NAME, EventLogErrorHandler.DEFAULT, new Runnable() {
                        @Override
                        public void run() {
                            sendBatches(batchItems(items), resultHolder);
                        }
                    });
                }
            }

            @Override
            public void onResult(List<ConfigSnapshot> items) {
            }
        });
    }

    /**
     * A new batch starts when adding the next item would push the running size over the cap and
     * the current batch is not empty, so an item larger than the cap still goes into a batch of
     * its own. Example with a cap of 300: sizes 200, 150 and 50 give the batches [200] and [150,
     * 50]. With batching off, everything lands in one batch; an empty input yields a single empty
     * batch.
     */
    private LinkedList<List<String>> batchItems(List<TimedValue> items) {
        List<String> batch = new ArrayList<>();
        LinkedList<List<String>> batches = new LinkedList<>();
        long currentSize = 0;
        for (TimedValue value : items) {
            if (isBatchingEnabled() && !batch.isEmpty()
                    && currentSize + value.getSize() > getMaxBatchBytes()) {
                batches.add(batch);
                batch = new ArrayList<>();
                currentSize = 0;
            }
            currentSize += value.getSize();
            batch.add(value.getValue());
        }
        batches.add(batch);
        return batches;
    }

    private boolean isBatchingEnabled() {
        return config != null ? config.isBatching() : true;
    }

    /**
     * Recurses through the upload callbacks instead of looping, so batches go out strictly one
     * after another and the first failure stops the rest. Any throwable while starting a batch is
     * wrapped and handled as a failure.
     */
    private void sendBatches(LinkedList<List<String>> batches,
                             SyncResult.ResultHolder resultHolder) {
        if (batches.isEmpty()) {
            stateTracker.complete();
            resetFlags();
            notifyResult(resultHolder);
            return;
        }
        try {
            // pop removes the head of the list, so each batch is sent once.
            final List<String> items = batches.pop();
            OperationCallback batchSyncCallback = new OperationCallback() {
                @Override
                public void onSuccess() {
                    remoteSync.acknowledge(items);
                    sendBatches(batches, resultHolder);
                }

                @Override
                public void onFailure(PackageInfoException error) {
                    failSync(error, resultHolder);
                }
            };
            uploadBatch(items, resultHolder, batchSyncCallback);
        } catch (Throwable error) {
            failSync(new PackageInfoException(error), resultHolder);
        }
    }

    private void uploadBatch(List<String> batch, SyncResult.ResultHolder resultHolder,
                             OperationCallback callback) {
        remoteSync.upload(batch, new SyncBatchListener(this, callback, resultHolder));
    }

    /**
     * The steps run in order: remote work is cancelled when a retry was requested, the failure is
     * reported, the flags are cleared so a new run can start, and the error is recorded and
     * published.
     */
    private void failSync(PackageInfoException error, SyncResult.ResultHolder resultHolder) {
        if (retryRequested) {
            remoteSync.cancel();
        }
        stateTracker.fail(error);
        resetFlags();
        resultHolder.setError(error);
        notifyResult(resultHolder);
    }

    private void notifyResult(SyncResult.ResultHolder resultHolder) {
        SyncResult result = resultHolder.get();
        // Silent results are dropped; all others are published on the task runner.
        if (!result.isSilent()) {
            taskRunner.publish(result);
        }
    }

    public void stop() {
        stateTracker.setActive(false);
    }

    /**
     * Starts a non-retry run from the task runner.
     */
    public void scheduleSync() {
        taskRunner.post(CLASS_NAME, EventLogErrorHandler.DEFAULT, new Runnable() {
            @Override
            public void run() {
                runSync(false);
            }
        });
    }

    public void refreshState() {
        stateTracker.cancel();
        stateTracker.release();
    }

    public static class Builder {
        private Context context;
        private Executor3 executor;
        private RemoteSync remoteSync;
        private StateTracker stateTracker;
        private SyncConfig config;
        private Dependencies taskRunner;

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static Executor3 getExecutor(Builder builder) {
            return builder.executor;
        }

        public static RemoteSync getRemoteSync(Builder builder) {
            return builder.remoteSync;
        }

        public static StateTracker getStateTracker(Builder builder) {
            return builder.stateTracker;
        }

        public static SyncConfig getConfig(Builder builder) {
            return builder.config;
        }

        public static Dependencies getTaskRunner(Builder builder) {
            return builder.taskRunner;
        }

        /**
         * All six dependencies are checked for null before the manager is built.
         */
        public ConsentSyncManager build() {
            Checks.notNull(context);
            Checks.notNull(executor);
            Checks.notNull(remoteSync);
            Checks.notNull(stateTracker);
            Checks.notNull(config);
            Checks.notNull(taskRunner);
            return new ConsentSyncManager(this);
        }

        public Builder setContext(Context value) {
            context = value;
            return this;
        }

        public Builder setExecutor(Executor3 value) {
            executor = value;
            return this;
        }

        public Builder setRemoteSync(RemoteSync value) {
            remoteSync = value;
            return this;
        }

        public Builder setStateTracker(StateTracker value) {
            stateTracker = value;
            return this;
        }

        public Builder setConfig(SyncConfig config) {
            this.config = config;
            return this;
        }

        public Builder setTaskRunner(Dependencies taskRunner) {
            this.taskRunner = taskRunner;
            return this;
        }
    }
}
