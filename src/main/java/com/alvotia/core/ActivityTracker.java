/*
 * Registers for activity-recognition updates or transitions and reports each outcome to a single
 * Listener. setRunner decides whether the feature can be used; only then does it build the two
 * PendingIntents and the client, so any request made before it runs fails. Each request attaches
 * success and failure callbacks to the returned Task. Those callbacks post to the TaskRunner if
 * one is set, or else call the listener directly. The static getRunner and forward methods let
 * TransitionFailureListener and FailureRunnable reach the private notifiers.
 */
package com.alvotia.core;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Set;

public class ActivityTracker {

    private static final String TAG = AlvotiaLog.tagForClass(ActivityTracker.class);
    /**
     * Non-null only after setRunner found the feature supported; every request and stop method
     * checks it together with enabled.
     */
    private ActivityRecognitionWrapper client;
    private TaskRunner runner;
    private Listener listener;
    /**
     * Starts false, so requests report "not enabled" until setRunner has run with support
     * available.
     */
    private boolean enabled;
    private PendingIntent updatesIntent;
    private PendingIntent transitionsIntent;

    /**
     * Only initialises the shared AppContext; nothing can be requested until setRunner is called.
     */
    public ActivityTracker(Context mContext) {
        AppContext.init(mContext);
    }

    /**
     * Callbacks read the runner when they fire, not when the request was made, so a runner set or
     * cleared in between decides where the result is delivered.
     */
    public static TaskRunner getRunner(ActivityTracker activityTracker) {
        return activityTracker.runner;
    }

    public static void forwardTransitionsRegistered(ActivityTracker activityTracker) {
        activityTracker.notifyTransitionsRegistered();
    }

    public static void forwardUpdatesRegistered(ActivityTracker activityTracker) {
        activityTracker.notifyUpdatesRegistered();
    }

    public static void forwardError(ActivityTracker activityTracker, String p1) {
        activityTracker.notifyUnsupported(p1);
    }

    public static void forwardTransitionsFailure(ActivityTracker activityTracker, Set activities, String p1) {
        activityTracker.notifyTransitionsFailed(activities, p1);
    }

    /**
     * Re-checks support on every call. When supported it replaces both intents and the client;
     * when not, earlier objects stay assigned but enabled being false blocks their use.
     */
    public void setRunner(TaskRunner runner) {
        this.runner = runner;
        this.enabled = isSupported();

        if (enabled) {
            this.updatesIntent = ContentDynamicContentState.createUpdatesIntent(AppContext.get());
            this.transitionsIntent = ContentDynamicContentState.createTransitionsIntent(AppContext.get());
            client = new ActivityRecognitionWrapper(AppContext.get());
        }
    }

    /**
     * Passing null still re-runs the support check and may rebuild the intents and client; later
     * results then reach the listener directly on the callback's thread.
     */
    public void clearRunner() {
        setRunner(null);
    }

    @SuppressLint("MissingPermission")
    public boolean requestUpdates(long millisIntervalTime) {
        if (enabled && client != null) {
            Task<Void> task = client.requestActivityUpdates(millisIntervalTime, updatesIntent);

            if (task != null) {
                task.addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void taskResult) {
                        if (getRunner(ActivityTracker.this) != null) {
                            getRunner(ActivityTracker.this).execute(new Runnable() {
                                @Override
                                public void run() {
                                    forwardUpdatesRegistered(ActivityTracker.this);
                                }
                            });
                        } else {
                            forwardUpdatesRegistered(ActivityTracker.this);
                        }
                    }

                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(final Exception e) {
                        // A registration failure reaches the listener as onUnsupported, the same
                        // callback a disabled tracker produces.
                        if (getRunner(ActivityTracker.this) != null) {
                            getRunner(ActivityTracker.this).execute(new Runnable() {
                                @Override
                                public void run() {
                                    forwardError(ActivityTracker.this, e.getMessage());
                                }
                            });
                        } else {
                            forwardError(ActivityTracker.this, e.getMessage());
                        }
                    }

                });
                return true;
            }
            notifyUnsupported("compatibility error");
            return false;
        } else {
            notifyUnsupported("not enabled");
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public void stopUpdates() {
        if (enabled && client != null) client.removeActivityUpdates(updatesIntent);
    }

    @SuppressLint("MissingPermission")
    public void requestTransitions(final Set<Signal> activities, ResultHandler resultHandler) {
        if (!enabled || client == null) {
            notifyTransitionsFailed(activities, "not enabled");
            return;
        }

        List<ActivityTransition> transitions = resultHandler.toTransitions(activities);
        ActivityTransitionRequest request = new ActivityTransitionRequest(transitions);

        Task<Void> task = client.requestActivityTransitionUpdates(request, transitionsIntent);

        if (task != null) {
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void taskResult) {
                    if (getRunner(ActivityTracker.this) != null) {
                        getRunner(ActivityTracker.this).execute(new Runnable() {
                            @Override
                            public void run() {
                                forwardTransitionsRegistered(ActivityTracker.this);
                            }
                        });
                    } else {
                        forwardTransitionsRegistered(ActivityTracker.this);
                    }
                }

            }).addOnFailureListener(new TransitionFailureListener(this, activities));
        } else {
            notifyTransitionsFailed(activities, "compatibility error");
        }
    }

    @SuppressLint("MissingPermission")
    public void stopTransitions() {
        if (enabled && client != null) client.removeActivityTransitionUpdates(transitionsIntent);
    }

    /**
     * Removes only the periodic updates; transition registrations stay active until
     * stopTransitions is called.
     */
    public void stop() {
        stopUpdates();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Both the platform availability check and the flag from the network service must be true.
     */
    private boolean isSupported() {
        return ActivityRecognitionSupport.isAvailable(AppContext.get()) && isFeatureEnabled();
    }

    private boolean isFeatureEnabled() {
        return ServiceLocator2.getNetworkService().isActivityRecognitionEnabled();
    }

    private void notifyTransitionsRegistered() {
        if (listener != null) listener.onTransitionsRegistered();
    }

    private void notifyUpdatesRegistered() {
        if (listener != null) listener.onUpdatesRegistered();
    }

    /**
     * Only the activity set reaches the listener; errorMessage goes no further.
     */
    private void notifyTransitionsFailed(Set<Signal> activities, String errorMessage) {
        if (listener != null) listener.onTransitionsFailed(activities);
    }

    private void notifyUnsupported(String msg) {
        if (listener != null) listener.onUnsupported();
    }

    /**
     * Methods are called on the TaskRunner when one is set at callback time, otherwise on the
     * thread that delivers the Task result or that made the request.
     */
    public interface Listener {
        void onUnsupported();

        void onTransitionsRegistered();

        void onTransitionsFailed(Set<Signal> activities);

        void onUpdatesRegistered();
    }
}
