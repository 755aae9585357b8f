/*
 * Starts the SDK's modules and reports the outcome to listeners through a process-wide initialized
 * flag. The flag turns true only after every registered module initializes without throwing. The
 * full path, doInitialize, does its setup on the single serial executor, so concurrent calls run
 * one after another. Only a call that finds the SDK enabled and uninitialized loads configuration
 * and starts modules; later calls just report the installation ID and the current state. The other
 * entry points are thinner: initialize starts modules without options, and initializeWithOptions
 * starts them on the caller's thread.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import com.alvotia.AlvotiaOptions;

import java.util.concurrent.atomic.AtomicBoolean;

public class SdkInitializer {

    /**
     * Volatile because it is written on the executor thread and read from any caller through
     * isInitialized and notifyCallback.
     */
    private static volatile boolean initialized = false;
    /**
     * Set by the first doInitialize call that gets through scheduling, so the setup duration is
     * recorded only once per process.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean(false);
    private static final String TAG = AlvotiaLog.tagForClass(SdkInitializer.class);

    public static void initialize(Context context) {
        autoInitialize(context);
    }

    public static boolean isSdkEnabled() {
        return SdkFlags.isEnabled();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Clears the opt-out flag on the caller's thread, then queues initialize on the serial
     * executor using the application context.
     */
    public static void initializeWithDefaults(Context context) {
        SdkFlags.setSdkOptOut(false);
        final Context appContext = context.getApplicationContext();

        Scheduler.getInstance().on(ThreadPools.getSerialExecutor())
                .run(new VoidAction() {
                    @Override public void execute() {
                        initialize(appContext);
                    }
                }).start();
    }

    /**
     * Only reports the current flag, with onSuccess if initialized is already true and onFailure
     * otherwise; nothing is started.
     */
    public static void initializeWithCallback(final SdkInitListener listener) {
        notifyCallback(listener);
    }

    /**
     * Runs every module initializer directly on the calling thread and sets the flag on success.
     * It skips the enabled check and the option loading that doInitialize performs.
     */
    public static void initializeWithOptions(Context context, AlvotiaOptions options) {
        initializeModules(context, options);
    }

    public static void initializeWithListener(Context context, SdkInitListener listener) {
        doInitialize(context, null, false, listener);
    }

    public static void initializeWithOptionsFlag(Context context, AlvotiaOptions options, boolean flag) {
        doInitialize(context, options, flag, null);
    }

    /**
     * Only lifecycle registration and scheduling happen on the caller's thread; everything that
     * reads options or touches modules runs later on the serial executor.
     */
    private static void doInitialize(final Context context, final AlvotiaOptions options, final boolean flag, final SdkInitListener listener) {
        try {
            final long startTime = System.currentTimeMillis();
            final long startTimeElapsed = SystemClock.elapsedRealtime();
            final Context appContext = context.getApplicationContext();

            LifecycleTracker.getInstance().register(context);
            Scheduler.getInstance().on(ThreadPools.getSerialExecutor())
                    .run(new VoidAction() {
                        @Override
                        public void execute() {
                            // While the SDK is disabled, the listener gets onFailure and no setup
                            // runs.
                            if (!SdkFlags.isEnabled()) {
                                Logger2.warn("Alvotia SDK is disabled and won't auto initialize from any method call except Alvotia.init(). Please explicitly call InLoco.init() to re-enable the SDK");

                                if (listener != null) {
                                    listener.onFailure();
                                }
                                return;
                            }

                            if (!isInitialized()) {
                                EventTimestamps.getInstance().setLast(startTime);

                                RegionConfigHolder.getInstance().load(context);

                                InstallStateTracker.getInstance(context).checkInstall();

                                AlvotiaOptions opts = AlvotiaOptionsStore.getInstance(appContext)
                                        .initOptions(options, flag);

                                // A null options result leaves the app ID null, which takes the
                                // error branch below and ends in onFailure because initialized
                                // stays false.
                                String appId = opts != null ? opts.getAppId() : null;

                                InstallationIdStore.getInstance().setAppId(appId);

                                // Invoke on success early but notify callback later
                                if (listener != null) {
                                    listener.onInstallationId(InstallationIdStore.getInstance().getId());
                                }

                                // Modules start only when an app ID is present, and the
                                // installed-apps setting is applied before them.
                                if (opts != null && opts.getAppId() != null) {
                                    RuntimeConfig.getInstance().setEnabled(opts.isInstalledAppsCollectionEnabled());
                                    initializeModules(appContext, opts);
                                } else {
                                    Logger2.logError("App ID not found. Please check if it is present in the alvotia.xml file");
                                }

                                notifyCallback(listener);
                            } else if (listener != null) {
                                // If SDK was initialized before, notify callback with current id.
                                listener.onInstallationId(InstallationIdStore.getInstance().getId());

                                notifyCallback(listener);
                            }
                        }
                    })
                    .withErrorHandler(EventLogErrorHandler.INSTANCE).start();

            if (initStarted.compareAndSet(false, true)) {
                // Example: scheduling that began at elapsed 1000 ms and returned at 1012 ms
                // records 12 ms. This measures only the caller's thread, not the queued work.
                long elapsed = SystemClock.elapsedRealtime() - startTimeElapsed;
                EventTimestamps.getInstance().setFirst(elapsed);
            }
        } catch (final Throwable e) {
            Logger2.logCritical("Failed to initialize Alvotia SDK", e);
            if (listener != null) {
                Scheduler.getInstance().on(ThreadPools.getSerialExecutor()).run(new VoidAction() {
                    @Override
                    public void execute() {
                        listener.onFailure();
                    }
                }).start();
            }
        }
    }

    private static void initializeModules(Context context, AlvotiaOptions options) {
        try {
            for (ModuleRegistry.ModuleKey module : ModuleRegistry.getInstance().getModules()) {
                initializeModule(module, context.getApplicationContext(), options);
            }

            // Reached only when no initializer threw; a single exception leaves the flag false and
            // skips the remaining modules.
            initialized = true;
        } catch (Throwable e) {
            Logger2.logError("Alvotia SDK Initialization error: " + e.getMessage());
            EventLogErrorHandler.INSTANCE.uncaughtException(Thread.currentThread(), e);
        }
    }

    private static void notifyCallback(SdkInitListener listener) {
        if (listener == null) {
            return;
        }
        try {
            if (initialized) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        } catch (Throwable e) {
            Logger2.logError("Could not complete operation", e);
        }
    }

    /**
     * Missing manifest components are only logged, and the module's initializer still runs.
     */
    private static void initializeModule(ModuleRegistry.ModuleKey moduleKey, Context context, AlvotiaOptions options) {
        ModuleInfo moduleInfo = ModuleRegistry.getInstance().getModule(moduleKey);

        if (moduleInfo != null) {
            boolean hasAllRequirements = ManifestChecker.getInstance(context)
                    .check(moduleInfo.getRequiredComponents());

            if (!hasAllRequirements) {
                Logger2.warn("Missing required manifest components for "
                        + moduleInfo.getDescription() + ".");
            }

            ModuleInitializer moduleInitializer = moduleInfo.getInitializer();
            if (moduleInitializer != null) {
                moduleInitializer.initialize(context, options);
            }
        }
    }

    /**
     * Calls the one-argument initializer, without options; it is reached from initialize through
     * autoInitialize.
     */
    private static void startModule(Context context, ModuleRegistry.ModuleKey moduleKey) {
        ModuleInfo moduleInfo = ModuleRegistry.getInstance().getModule(moduleKey);

        if (moduleInfo != null) {
            ModuleInitializer moduleInitializer = moduleInfo.getInitializer();
            if (moduleInitializer != null) {
                moduleInitializer.initialize(context);
            }
        }
    }

    /**
     * Stops the SDK until Alvotia.init is called again: public calls are refused, the opt-out is
     * stored, and its alarms and jobs are cancelled.
     */
    public static void disable(Context context) {
        SdkFlags.setEnabled(false);
        AlvotiaOptionsStore.getInstance(context.getApplicationContext()).setSdkOptOut(true);
        AlarmScheduler.getInstance(context).clearAlarms();
        JobScheduleManager.getInstance(context).cancelAll();
    }

    public static void initializeDefault(Context context) {
        doInitialize(context, null, false, null);
    }

    /**
     * An exception from any module silently stops the loop, and the initialized flag is never
     * changed here.
     */
    private static void autoInitialize(Context context) {
        try {
            for (ModuleRegistry.ModuleKey module : ModuleRegistry.getInstance().getModules()) {
                startModule(context.getApplicationContext(), module);
            }
        } catch (Throwable ignored) { }
    }
}
