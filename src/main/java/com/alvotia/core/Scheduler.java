package com.alvotia.core;

import java.util.concurrent.Executor;

/**
 * Builds and starts the SDK's background tasks: Scheduler.getInstance().on(executor)
 * .execute(action).onSuccess(next).onError(handler).start(). A task without an executor runs on
 * the background pool; what it throws goes to its error handler, EventLogErrorHandler by default.
 */
public final class Scheduler {
    private static final Scheduler INSTANCE = new Scheduler();

    private Scheduler() {
    }

    public static Scheduler getInstance() {
        return INSTANCE;
    }

    public Task on(Executor executor) {
        return new Task(executor);
    }

    public Task withExecutor(Executor executor) {
        return new Task(executor);
    }

    public Task submit(Runnable runnable) {
        return new Task(ThreadPools.getBackgroundPool()).submit(runnable);
    }

    public static final class Task {
        private final Executor executor;
        private VoidAction action;
        private VoidAction onSuccess;
        private Thread.UncaughtExceptionHandler errorHandler = EventLogErrorHandler.DEFAULT;

        private Task(Executor executor) {
            this.executor = executor;
        }

        public Task execute(VoidAction action) {
            this.action = action;
            return this;
        }

        public Task run(VoidAction action) {
            return execute(action);
        }

        public Task submit(VoidAction action) {
            return execute(action);
        }

        public Task submit(final Runnable runnable) {
            return execute(new VoidAction() {
                @Override
                public void execute() {
                    runnable.run();
                }
            });
        }

        public Task onSuccess(VoidAction next) {
            this.onSuccess = next;
            return this;
        }

        public Task onError(Thread.UncaughtExceptionHandler handler) {
            this.errorHandler = handler;
            return this;
        }

        public Task withErrorHandler(Thread.UncaughtExceptionHandler handler) {
            return onError(handler);
        }

        public void start() {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        action.execute();
                        if (onSuccess != null) {
                            onSuccess.execute();
                        }
                    } catch (Throwable t) {
                        errorHandler.uncaughtException(Thread.currentThread(), t);
                    }
                }
            });
        }

        public void schedule() {
            start();
        }
    }
}
