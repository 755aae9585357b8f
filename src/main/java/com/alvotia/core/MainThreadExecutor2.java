/*
 * Runs tasks on the main thread. A task runs inline when the options ask for immediate execution
 * and the caller is already on the main thread; otherwise it is posted to a main-looper Handler
 * after the options' delay.
 */
package com.alvotia.core;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor2 implements Executor2 {

    private final Handler handler;

    public MainThreadExecutor2() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable runnable) {
        execute(runnable, new PostOptions());
    }

    @Override
    public void execute(Runnable runnable, PostOptions options) {
        if (options.isImmediate() && DeviceInfo.isMainThread()) {
            runnable.run();
        } else {
            handler.postDelayed(runnable, options.getDelay());
        }
    }
}
