package com.alvotia.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A thread pool whose idle threads end after a minute. */
public class PoolExecutor extends ThreadPoolExecutor {
    public PoolExecutor(int coreSize, int maxSize, BlockingQueue<Runnable> queue,
                        ThreadFactory factory, RejectedExecutionHandler handler) {
        super(coreSize, maxSize, 60L, TimeUnit.SECONDS, queue, factory, handler);
    }
}
