package com.alvotia.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * Tracks whether an activity is started and tells the listener of foreground and background
 * changes. Lifecycle callbacks hand their work to the monitor looper thread.
 */
public class AppActionMonitor implements LifecycleRegistry.ActivityCallbacks, Thread.UncaughtExceptionHandler {

    private static final String logTag = AlvotiaLog.tagForClass(AppActionMonitor.class);
    public static final String unknownActivityName = "com.alvotia.core.UnknownActivityName";

    public static final int stateInactive = 0;
    public static final int stateActive = 1;

    private static final long checkDelayMillis = TimeUnit.SECONDS.toMillis(2);
    private static final int messageCheck = 1;

    private final LooperThread monitorThread;
    private final LifecycleRegistry lifecycleRegistry;
    public String currentActivityName;
    private Thread.UncaughtExceptionHandler uncaughtHandler;
    public AppActionMonitor.ActivityStateListener activityListener;
    private final AppActionMonitor.MonitorHandler handler;
    public int state;

    public static void refreshState(AppActionMonitor self) {
        self.updateState();
    }

    @Override
    public void onActivityCreated(ActivityRecord activity) {
    }

    @Override
    public void onActivityPaused(ActivityRecord activity) {
    }

    @Override
    public void onActivityResumed(ActivityRecord activity) {
    }

    public void clearActivityListener() { this.activityListener = null; }

    // A pending notification is dropped when the state flips back before it fires.
    private void scheduleCheck() {
        // Message 1 is messageCheck.
        if (this.handler.hasMessages(1)) {
            this.handler.removeMessages(1);
        } else {
            if (this.state == 1) {
                this.handler.sendEmptyMessage(1);
            } else {
                this.handler.sendEmptyMessageDelayed(1, checkDelayMillis);
            }

        }
    }

    /**
     * Lifecycle callbacks start arriving only after this registration, not from the constructor.
     */
    public void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        this.uncaughtHandler = handler;
        this.lifecycleRegistry.register(this, true);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Thread.UncaughtExceptionHandler uncaughtHandler = this.uncaughtHandler;
        if (uncaughtHandler != null) {
            uncaughtHandler.uncaughtException(thread, throwable);
        }

    }

    @Override
    public void onActivityDestroyed(ActivityRecord activity) {
    }

    @Override
    public void onActivitySaveInstanceState(ActivityRecord activity) {
    }

    @Override
    public void onActivityStopped(final ActivityRecord activity) {
        this.monitorThread.execute(new Runnable() {
            @Override
            public void run() {
                ActivityStateListener listener = activityListener;
                if (listener != null) {
                    listener.onActivityExited();
                }

                // Only the stop of the current or unknown activity clears the name. A stop
                // arriving after the next activity's start finds a different name, so the state
                // stays active.
                if (currentActivityName != null && (currentActivityName
                        .equals(activity.getName())
                        || currentActivityName.equals(unknownActivityName))) {
                    currentActivityName = null;
                }

                AppActionMonitor.refreshState(AppActionMonitor.this);
            }
        });
    }

    /**
     * Unregisters before shutting the thread down, so no new callbacks are queued onto it.
     */
    public void stop() {
        this.lifecycleRegistry.unregister(this);
        this.monitorThread.shutdown();
    }

    /**
     * The listener hears the current state at once, on the caller's thread, and must be non-null.
     */
    public void setActivityListener(AppActionMonitor.ActivityStateListener listener) {
        this.activityListener = listener;
        if (this.state == 1) {
            listener.onForeground();
        } else {
            listener.onBackground();
        }

    }

    @Override
    public void onActivityStarted(final ActivityRecord activity) {
        this.monitorThread.execute(new Runnable() {
            @Override
            public void run() {
                ActivityStateListener listener = activityListener;
                if (listener != null) {
                    listener.onActivityChanged(activity.getName());
                }

                currentActivityName = activity.getName();
                AppActionMonitor.refreshState(AppActionMonitor.this);
            }
        });
    }

    private void updateState() {
        int prevState = this.state;
        // The state depends only on whether an activity name is held. A call with no change
        // schedules nothing.
        this.state = this.currentActivityName != null ? stateActive : stateInactive;
        if (this.state != prevState) {
            this.scheduleCheck();
        }

    }

    public AppActionMonitor() {
        this.state = stateInactive;
        this.monitorThread = new LooperThread("App Action Monitor", this);
        this.monitorThread.launch();
        this.handler = new AppActionMonitor.MonitorHandler(this.monitorThread.looper());
        this.lifecycleRegistry = LifecycleRegistry.getInstance();
    }

    public class MonitorHandler extends Handler {
        private MonitorHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == messageCheck) {
                ActivityStateListener listener = activityListener;
                if (listener != null) {
                    // Reads the state when the message is delivered, not when it was scheduled.
                    if (state == 1) {
                        listener.onForeground();
                    } else {
                        listener.onBackground();
                    }
                }

            } else {
                super.handleMessage(message);
            }
        }
    }

    public interface ActivityStateListener {
        void onForeground();

        void onActivityChanged(String activityName);

        void onBackground();

        void onActivityExited();
    }
}
