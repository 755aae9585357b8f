package com.alvotia.core;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

/** How long after the process started the app first called Alvotia.init. */
public final class SdkInitScheduler {
    private static final SdkInitScheduler INSTANCE = new SdkInitScheduler();
    private volatile Long delayMillis;

    private SdkInitScheduler() {
    }

    public static SdkInitScheduler getInstance() {
        return INSTANCE;
    }

    /** Only the first call counts. */
    public synchronized void calculateDelay() {
        if (delayMillis == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            delayMillis = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        }
    }

    public Long getDelayMillis() {
        return delayMillis;
    }
}
