package com.alvotia.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/** A named pair of pools: one for tasks to run now, one for delayed tasks. */
public class ExecutorPool implements Executor {
    private final String name;
    private final ExecutorService threadPool;
    private final ScheduledExecutorService scheduledPool;
    private final boolean useCore;

    public ExecutorPool(String name, ExecutorService threadPool, ScheduledExecutorService scheduledPool,
                        boolean useCore) {
        this.name = name;
        this.threadPool = threadPool;
        this.scheduledPool = scheduledPool;
        this.useCore = useCore;
    }

    public ExecutorService getThreadPool() {
        return threadPool;
    }

    public ScheduledExecutorService getScheduledPool() {
        return scheduledPool;
    }

    @Override
    public void execute(Runnable command) {
        threadPool.execute(command);
    }

    @Override
    public String toString() {
        return "ExecutorPool(" + name + (useCore ? ", core" : "") + ")";
    }
}
