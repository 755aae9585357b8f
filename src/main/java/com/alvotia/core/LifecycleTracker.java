package com.alvotia.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Whether the app is in the foreground: counts its started activities. Registers once. */
public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final LifecycleTracker INSTANCE = new LifecycleTracker();
    private final AtomicBoolean registered = new AtomicBoolean(false);
    private final AtomicInteger started = new AtomicInteger();

    private LifecycleTracker() {
    }

    public static LifecycleTracker getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof Application && registered.compareAndSet(false, true)) {
            ((Application) app).registerActivityLifecycleCallbacks(this);
        }
    }

    public boolean isForeground() {
        return started.get() > 0;
    }

    @Override public void onActivityStarted(Activity activity) { started.incrementAndGet(); }
    @Override public void onActivityStopped(Activity activity) { started.decrementAndGet(); }
    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
