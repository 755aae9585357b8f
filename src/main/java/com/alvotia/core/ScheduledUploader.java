/*
 * Uploads the lines from a LogLineSource at most once per configured interval. refresh queues
 * upload on the worker queue, which checks the enabled flag and the stored timestamp, wraps the
 * lines or the read failure in a ListOrError, converts it to a request and dispatches it. The
 * result is handled back on the worker queue: success stores the current clock time and failure
 * clears it, so the next refresh tries again without waiting.
 */
package com.alvotia.core;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScheduledUploader implements Refreshable {
    private static final String tag = "";
    private static final boolean enabled = true;
    /**
     * 7 days, 604,800,000 ms, used when config has no UPLOAD_INTERVAL_MILLIS.
     */
    private static final long defaultIntervalMillis = TimeUnit.DAYS.toMillis(7);

    private final Dependencies executor;
    private final Config config;
    private final AttestationStore timestampStore;
    private final Clock clock;
    private final LogLineSource logFiles;
    private final EventConverter requestFactory;
    private final RequestDispatcher dispatcher;
    /**
     * Read once at construction, so a later config change only affects a newly built uploader.
     */
    private final long intervalMillis;

    @Override
    public void refresh() {
        executor.post(tag, TaskQueue.WORKER, new Runnable() {
            @Override
            public void run() {
                upload();
            }
        });
    }

    /**
     * The builder checks nothing; config is used right here, so building without it throws
     * NullPointerException, while other missing parts fail only when upload runs.
     */
    public ScheduledUploader(UploaderBuilder builder) {
        this.executor = builder.executor;
        this.config = builder.config;
        this.timestampStore = builder.timestampStore;
        this.clock = builder.clock;
        this.logFiles = builder.logFiles;
        this.requestFactory = builder.requestFactory;
        this.dispatcher = builder.dispatcher;
        this.intervalMillis = config.getLong(ConfigKeys.UPLOAD_INTERVAL_MILLIS, defaultIntervalMillis);
    }

    private void upload() {
        // The enabled flag is read from config on every run and defaults to true.
        if (!isEnabled() || !isIntervalElapsed()) {
            return;
        }
        // null means the source returned no lines and nothing is sent; a read failure is still
        // sent, wrapped as the error case.
        ListOrError logLines = buildPayload();
        if (logLines == null) {
            return;
        }
        UploadRequest request = requestFactory.convert(logLines);
        dispatcher.dispatch(request, new DispatchCallback() {
            @Override
            public void onSuccess() {
                executor.post(tag, TaskQueue.WORKER, new Runnable() {
                    @Override
                    public void run() {
                        // Saves the time the success arrived, not the time of the attempt, so the
                        // next interval counts from the reply.
                        timestampStore.saveTimestamp(clock.now());
                    }
                });
            }

            @Override
            public void onFailure(PackageInfoException exception) {
                executor.post(tag, TaskQueue.WORKER, new Runnable() {
                    @Override
                    public void run() {
                        // With no timestamp stored, isIntervalElapsed returns true on the next
                        // refresh.
                        timestampStore.clearTimestamp();
                    }
                });
            }
        });
    }

    private boolean isEnabled() {
        return config.getBoolean(ConfigKeys.UPLOAD_ENABLED, enabled);
    }

    private boolean isIntervalElapsed() {
        Long lastTimestamp = timestampStore.loadTimestamp();
        long currentTimestamp = clock.now();

        // A missing timestamp, as on the first run or after a failed dispatch, counts as elapsed.
        return lastTimestamp == null || TimeRounding.hasElapsed(lastTimestamp, currentTimestamp, intervalMillis);
    }

    private ListOrError buildPayload() {
        List<String> lines;

        try {
            lines = logFiles.readLines();
        } catch (FailureException e) {
            return new ListOrError(e);
        }

        if (lines == null) {
            return null;
        }

        return new ListOrError(lines);
    }

    public static class UploaderBuilder {
        private Dependencies executor;
        private Config config;
        private AttestationStore timestampStore;
        private Clock clock;
        private LogLineSource logFiles;
        private EventConverter requestFactory;
        private RequestDispatcher dispatcher;

        public UploaderBuilder setExecutor(Dependencies executor) {
            this.executor = executor;
            return this;
        }

        public UploaderBuilder setConfig(Config config) {
            this.config = config;
            return this;
        }

        public UploaderBuilder setTimestampStore(AttestationStore timestampStore) {
            this.timestampStore = timestampStore;
            return this;
        }

        public UploaderBuilder setClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public UploaderBuilder setLogFiles(LogLineSource logFiles) {
            this.logFiles = logFiles;
            return this;
        }

        public UploaderBuilder setRequestFactory(EventConverter requestFactory) {
            this.requestFactory = requestFactory;
            return this;
        }

        public UploaderBuilder setDispatcher(RequestDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public ScheduledUploader build() {
            return new ScheduledUploader(this);
        }
    }
}
