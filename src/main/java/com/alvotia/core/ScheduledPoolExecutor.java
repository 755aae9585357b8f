package com.alvotia.core;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/** Runs a pool's delayed tasks. */
public class ScheduledPoolExecutor extends ScheduledThreadPoolExecutor {
    public ScheduledPoolExecutor(int coreSize, ThreadFactory factory, RejectedExecutionHandler handler) {
        super(coreSize, factory, handler);
    }
}
