package com.alvotia.core;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Lifecycle component that serves Session requests and keeps a persisted set of StatePair signals
 * registered with ActivityTracker, failing callers with code 11 when uploads or the network are
 * not allowed.
 */
public class UploadScheduler extends LifecycleComponent {

    private static final String TAG = LogTags.tagForClass(UploadScheduler.class);
    private static final boolean DEBUG = true;
    public static final long SESSION_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(5);
    /**
     * A cached session is reused while its age is at most this; older ones trigger a new update
     * request.
     */
    private static final long STALE_MS = TimeUnit.MINUTES.toMillis(3);
    /**
     * Default delay for the timeout timer when RETRY_DELAY_KEY is absent from settings.
     */
    private static final long RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

    private final Clock clock;
    private final Config settings;

    public TimeoutTimer timer;
    public boolean paused;

    public boolean pending;

    public Session currentSession;

    /**
     * Saved through store after every change and reloaded in onStart, so it outlives onStop.
     */
    public Set<StatePair> pendingSignals;

    /**
     * Session subscribers waiting for the next result; endSession clears them after each outcome.
     */
    public Set<Subscriber<Session>> waitingCallbacks;
    public Set<Subscriber<SignalResult>> sentCallbacks;

    public ActivityTracker.Listener uploadListener;

    public SettingsStore store;

    public ActivityTracker uploader;
    public ResultHandler resultHandler;

    public Subscriber<NamedBundle> onDeviceEvent;
    public Subscriber<LocationEvent> onLocationEvent;
    public Subscriber<StatusEvent> onStatusEvent;

    private UploadScheduler(UploadScheduler.Builder builder) {
        super(UploadScheduler.Builder.getDependencies(builder));

        ContextHolder.set(UploadScheduler.Builder.getContext(builder));

        pendingSignals = new HashSet<>();
        waitingCallbacks = new HashSet<>();
        sentCallbacks = new HashSet<>();
        clock = UploadScheduler.Builder.getClock(builder);
        settings = UploadScheduler.Builder.getSettings(builder);
        store = new SettingsStore(UploadScheduler.Builder.getContext(builder));
        uploader = new ActivityTracker(UploadScheduler.Builder.getContext(builder));
        resultHandler = new ResultHandler();
        onDeviceEvent = new Subscriber<>(new EventHandler<NamedBundle>(this) {
            @Override
            public void handle(NamedBundle np) {
                handleAction(np.getName(), np.getExtras());
            }
        });
        onLocationEvent = new Subscriber<>(new EventHandler<LocationEvent>(this) {
            @Override
            public void handle(LocationEvent ev) {
                requestSession(ev.getCallback());
            }
        });
        onStatusEvent = new Subscriber<>(new EventHandler<StatusEvent>(this) {
            @Override
            public void handle(StatusEvent ev) {
                int event = ev.getType();

                // Type 1 adds signals, type 2 removes them; any other type is ignored.
                switch (event) {
                    case 1:
                        queueSignals(ev.getSignals(), ev.getCallback());
                        break;

                    case 2:
                        removeSignals(ev.getSignals(), ev.getCallback());
                        break;
                }
            }
        });
        uploadListener = new ActivityTracker.Listener() {
            @Override
            public void onUpdatesRegistered() {
                return;
            }

            @Override
            public void onTransitionsFailed(final Set<StatePair> signals) {
                // Tracker callbacks only post work; the shared sets and flags are changed inside
                // the posted runnables.
                post(new Runnable() {
                    @Override
                    public void run() {
                        ResultStatus reason = ResultStatus.forCode(11);

                        // A copy is passed so clearing the live set on the next line cannot alter
                        // who gets notified.
                        sendEvent(reason, new HashSet<>(sentCallbacks));
                        sentCallbacks.clear();

                        // Failed signals are dropped and the smaller set persisted, so onStart
                        // does not reload them.
                        pendingSignals.removeAll(signals);
                        store.save(pendingSignals);
                    }
                });
            }

            @Override
            public void onUnsupported() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        pending = false;
                        ResultStatus reason = ResultStatus.forCode(11);

                        sendEvent(reason, new HashSet<>(waitingCallbacks));
                        endSession();
                    }
                });
            }

            @Override
            public void onTransitionsRegistered() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Registration succeeded, so queued signal callbacks are dropped without a
                        // notification.
                        sentCallbacks.clear();
                    }
                });
            }
        };
    }

    /**
     * Keeps the tracker registration equal to the remaining set: an empty set stops transitions,
     * otherwise the rest is re-requested. When uploads are disabled, only this caller is told, and
     * all state is wiped.
     */
    private void removeSignals(Set<StatePair> states, Subscriber<SignalResult> callback) {
        if (isUploadEnabled()) {
            pendingSignals.removeAll(states);
            store.save(pendingSignals);

            if (pendingSignals.isEmpty()) {
                uploader.stopTransitions();
            } else {
                uploader.requestTransitions(pendingSignals, resultHandler);
            }
        } else {
            sendEvent(ResultStatus.forCode(11), new HashSet<>(Collections.singletonList(callback)));

            sentCallbacks.clear();
            pendingSignals.clear();
            store.save(pendingSignals);
        }

        // The caller's callback is removed in both branches.
        if (callback != null) {
            sentCallbacks.remove(callback);
        }
    }

    /**
     * The action must not be null. Driving starts a session only if none exists yet; walking
     * resolves and publishes a signal; other actions are ignored.
     */
    private void handleAction(String action, Bundle extras) {
        ActionResult ar = null;

        if (action.equals(BrandStrings.TransitionActions.driving())) {
            if (currentSession == null) {
                ar = resultHandler.resolveAction(ContextHolder.get(), action, extras);

                if (ar != null) {
                    startSession(ar);
                }
            }
        } else if (action.equals(BrandStrings.TransitionActions.walking())) {
            SignalResult signal = resultHandler.resolveSignal(ContextHolder.get(), clock, action, extras);

            if (signal != null) {
                publishEvent(signal);
            }
        }
    }

    private void startSession(ActionResult ar) {
        // The pending timeout must not fire after this session has been delivered.
        if (timer != null) {
            timer.cancel();
        }

        currentSession = new Session(ar, clock.currentTimeMillis());

        sendEvent(currentSession, new HashSet<>(waitingCallbacks));

        // Updates stop because the request is satisfied; endSession then clears the notified
        // waiters and resets pending.
        uploader.stopUpdates();
        endSession();
    }

    /**
     * Example: a session stamped at 0 serves a request at 180000 ms from cache; at 180001 ms the
     * caller waits for a new one.
     */
    private void requestSession(Subscriber<Session> callback) {
        long now = clock.currentTimeMillis();

        if (currentSession != null
          && ((now - currentSession.getTimestamp()) <= STALE_MS)) {
            sendEvent(currentSession, Collections.singletonList(callback));
        } else {
            waitingCallbacks.add(callback);

            // A refusal fails every waiter, including callers queued earlier.
            if ((!isUploadEnabled()) || (!isNetworkAllowed())) {
                ResultStatus reason = ResultStatus.forCode(11);

                sendEvent(reason, new HashSet<>(waitingCallbacks));
                endSession();
            } else if ((!pending) && uploader.requestUpdates(SESSION_TIMEOUT_MS)) {
                pending = true;

                TimeoutCallback timeoutCallback = new TimeoutCallback() {
                    @Override
                    public void onTimeout() {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                uploader.stopUpdates();

                                ResultStatus reason = ResultStatus.forCodeAlt(11);

                                sendEvent(reason, new HashSet<>(waitingCallbacks));
                                endSession();
                            }
                        });
                    }
                };

                timer = new TimeoutTimer(dependencies.resolve(getContext()), timeoutCallback);
                // The timer runs for the configured retry delay, 15 s by default, not for
                // SESSION_TIMEOUT_MS.
                timer.start(getRetryDelay());
            }
        }
    }

    private void queueSignals(Set<StatePair> states, Subscriber<SignalResult> callback) {
        // Recorded first so this caller is included in the failure or empty-set notifications
        // below.
        if (callback != null) {
            sentCallbacks.add(callback);
        }

        if (isUploadEnabled() && isNetworkAllowed()) {
            pendingSignals.addAll(states);
            store.save(pendingSignals);

            if (!pendingSignals.isEmpty()) {
                uploader.requestTransitions(pendingSignals, resultHandler);
            } else {
                // Nothing to register, so queued callers are told at once with the batch status.
                sendEvent(ResultStatus.forCodeBatch(11), new HashSet<>(sentCallbacks));
            }
        } else {
            sendEvent(ResultStatus.forCode(11), new HashSet<>(sentCallbacks));

            sentCallbacks.clear();
            pendingSignals.clear();
            store.save(pendingSignals);
        }
    }

    private boolean isUploadEnabled() {
        // Uploads count as enabled when the key is missing.
        return settings.getBoolean(ConfigKeys.UPLOAD_ENABLED_KEY, true);
    }

    private long getRetryDelay() {
        return settings.getLong(ConfigKeys.RETRY_DELAY_KEY, RETRY_DELAY_MS);
    }

    private boolean isNetworkAllowed() {
        SdkOptions options = OptionsStore.retrieve(ContextHolder.get()).getOptions();

        return Params.isAllowed(options, settings);
    }

    /**
     * currentSession is kept, so it can still answer requests within STALE_MS.
     */
    private void endSession() {
        if (timer != null) {
            timer.cancel();
        }

        waitingCallbacks.clear();
        pending = false;
    }

    /**
     * pendingSignals is cleared in memory but not saved, so the stored set survives and onStart
     * reloads it.
     */
    @Override
    public void onStop() {
        if (timer != null) {
            timer.cancel();
        }

        dependencies.unregister(NamedBundle.class, onDeviceEvent);
        dependencies.unregister(LocationEvent.class, onLocationEvent);
        dependencies.unregister(StatusEvent.class, onStatusEvent);

        uploader.stop();

        pendingSignals.clear();
        sentCallbacks.clear();
        waitingCallbacks.clear();

        currentSession = null;
        pending = false;
        paused = false;

        notifyStopped();
    }

    @Override
    public void onStart() {
        super.onStart();

        dependencies.release(getContext());
        // The listener is attached before events are registered, so tracker callbacks triggered by
        // those events have a receiver.
        uploader.setListener(uploadListener);

        dependencies.register(NamedBundle.class, onDeviceEvent);
        dependencies.register(LocationEvent.class, onLocationEvent);
        dependencies.register(StatusEvent.class, onStatusEvent);

        pendingSignals = store.load();

        if (isUploadEnabled()) {
            post(new Runnable() {
                @Override
                public void run() {
                    uploader.setRunner(dependencies.resolve(getContext()));

                    // Anything left active from an earlier run is stopped while the network is not
                    // allowed.
                    if (!isNetworkAllowed()) {
                        uploader.stopUpdates();
                        uploader.stopTransitions();
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        if (isUploadEnabled()) {
            paused = true;
        }
    }

    @Override
    public void onReset() {
        uploader.stopUpdates();
        endSession();
    }

    @Override
    public void onResume() {
        if ((!paused) && isUploadEnabled()) {
            uploader.setRunner(dependencies.resolve(getContext()));
            paused = true;
        }
    }

    /**
     * withClock and withSettings must both be called; build() applies no defaults, and a null
     * value fails when first used.
     */
    public static class Builder {

        private final Context context;
        private final Dependencies dependencies;

        private Config settings;
        private Clock clock;


        public Builder(Context context, Dependencies dependencies) {
            this.context = context;
            this.dependencies = dependencies;
        }

        public Builder withClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public Builder withSettings(Config settings) {
            this.settings = settings;
            return this;
        }

        public UploadScheduler build() {
            return new UploadScheduler(this);
        }

        /**
         * Static accessors let the private constructor read the builder's fields.
         */
        public static Config getSettings(UploadScheduler.Builder b) {
            return b.settings;
        }

        public static Clock getClock(UploadScheduler.Builder b) {
            return b.clock;
        }

        public static Context getContext(UploadScheduler.Builder b) {
            return b.context;
        }

        public static Dependencies getDependencies(UploadScheduler.Builder b) {
            return b.dependencies;
        }
    }

}
