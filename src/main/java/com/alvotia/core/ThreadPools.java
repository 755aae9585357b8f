/*
 * Holds process-wide executors built in a static initializer: two DelayedExecutor instances and
 * three pools. Each pool pairs a thread pool, created with 0 and a maximum thread count, with a
 * one-thread scheduled pool. When a pool rejects a task, the handler puts it straight into that
 * pool's queue from the submitting thread, unless the pool is shut down. shutdownPools stops all
 * three pools and rebuilds every executor, so references obtained earlier still point at the
 * stopped ones.
 */
package com.alvotia.core;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    private static final String THREAD_NAME_PREFIX = "AlvotiaThreadPools";
    private static final long SHUTDOWN_TIMEOUT_MS = 1000L;

    private static ExecutorPool backgroundPool;
    private static DelayedExecutor mainExecutor;
    private static DelayedExecutor serialExecutor;
    private static ExecutorPool limitedPool;
    private static ExecutorPool timeoutPool;
    private static List<ExecutorPool> allPools;

    static {
        initPools();
    }

    private ThreadPools() {
    }

    private static void initPools() {
        mainExecutor = new MainThreadExecutor2();
        serialExecutor = new MainThreadExecutor();

        // A SynchronousQueue holds no tasks, so with no thread limit a task that finds no idle
        // thread gets a new one.
        backgroundPool = createPool("_Background",
                Integer.MAX_VALUE, new SynchronousQueue<Runnable>(),
                true);
        // Six threads at most. Example: with all six busy, offer queues a first task and then a
        // second. A third is rejected, and the handler's put, which bypasses offer, adds it
        // anyway.
        limitedPool = createPool("_LimitedBackground",
                6,
                new LimitedQueue<Runnable>(),
                true);
        // Built the same way as the background pool except that useCore is false.
        timeoutPool = createPool("_Timeout",
                Integer.MAX_VALUE, new SynchronousQueue<Runnable>(),
                false);
        // shutdownPools stops only these three pools; the two DelayedExecutor instances are simply
        // replaced.
        allPools = Arrays.asList(backgroundPool, limitedPool, timeoutPool);
    }

    public static ExecutorPool getBackgroundPool() {
        return backgroundPool;
    }

    public static DelayedExecutor getMainExecutor() {
        return mainExecutor;
    }

    public static ExecutorPool getLimitedPool() {
        return limitedPool;
    }

    public static ExecutorPool getTimeoutPool() {
        return timeoutPool;
    }

    public static DelayedExecutor getSerialExecutor() {
        return serialExecutor;
    }

    private static ExecutorPool createPool(String poolName, int maxThreads,
            BlockingQueue<Runnable> queue, boolean useCore) {
        PoolExecutor threadPool = new PoolExecutor(0, maxThreads,
                queue,
                new NamedThreadFactory(THREAD_NAME_PREFIX + poolName),
                new BlockingRejectionHandler());
        ScheduledPoolExecutor scheduledThreadPool = new ScheduledPoolExecutor(1,
                new NamedThreadFactory(THREAD_NAME_PREFIX + poolName + "_Scheduled"),
                new BlockingRejectionHandler());

        return new ExecutorPool(poolName, threadPool, scheduledThreadPool, useCore);
    }

    /**
     * Each of the six executors gets up to one second to finish after shutdownNow, so this can
     * block for about six seconds, and termination results are not checked. An interrupt during a
     * wait propagates before initPools runs, leaving the fields on stopped executors.
     */
    public static void shutdownPools() throws InterruptedException {
        for (ExecutorPool pool : allPools) {
            ExecutorService threadPool = pool.getThreadPool();
            threadPool.shutdownNow();
            threadPool.awaitTermination(SHUTDOWN_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            ExecutorService scheduledPool = pool.getScheduledPool();
            scheduledPool.shutdownNow();
            scheduledPool.awaitTermination(SHUTDOWN_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        }
        initPools();
    }

    // Accepts a new task only while at most one task is waiting
    public static class LimitedQueue<T> extends LinkedBlockingQueue<T> {
        private static final long serialVersionUID = -6903933921423432194L;

        private LimitedQueue() {
        }

        @Override
        public boolean offer(T o) {
          // Example: with one task waiting, offer still accepts, making two. With two waiting it
          // returns false, and the pool then adds a thread if it is below six or treats the task
          // as rejected.
          return size() <= 1 && super.offer(o);
        }
    }

    // Blocks the submitting thread until the rejected task fits in the queue
    public static class BlockingRejectionHandler implements RejectedExecutionHandler {
        private BlockingRejectionHandler() {
        }

        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor pool) {
            // A task for a shut-down pool is refused with an exception instead of being queued.
            if (pool.isShutdown()) {
                throw new RejectedExecutionException("Executor has been shut down");
            }
            try {
                pool.getQueue().put(runnable);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the task is then dropped without any further
                // signal.
                Thread.currentThread().interrupt();
            }
        }
    }
}
