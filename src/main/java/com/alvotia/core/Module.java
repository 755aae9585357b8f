/*
 * Initializes a graph of modules in dependency order, in two phases. initialize on a root module
 * collects every reachable module that still needs work, dependencies before dependents. It runs
 * each module's sync phase on the calling thread, then runs the async phases and onInitComplete on
 * a background pool. Each phase runs at most once per module until resetInitState, guarded by its
 * own lock and flag. A failure disables the module and is reported through onInitError; subclasses
 * supply behavior by overriding the empty hooks.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.Build;

import com.alvotia.AlvotiaOptions;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class Module {

    @SuppressWarnings("unused")
    private static final String TAG = AlvotiaLog.tagForClass(Module.class);

    /**
     * Disabling makes isSupported false, which stops both phases and leaves the module out of
     * future collection.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(true);

    private final AtomicBoolean syncInitialized = new AtomicBoolean(false);
    private final AtomicBoolean asyncInitialized = new AtomicBoolean(false);
    private final Object syncLock = new Object();
    private final Object asyncLock = new Object();

    private final List<Module> dependencies;
    private final String name;

    public Module(String name, Module... dependencies) {
        this.name = name;
        // Arrays.asList gives a fixed-size list backed by the varargs array, and getDependencies
        // returns that same list.
        this.dependencies = Arrays.asList(dependencies);
    }

    /**
     * The flag is checked under syncLock, so concurrent callers run onSyncInit once. The flag is
     * set only after onSyncInit returns, so an init that throws leaves the module uninitialized
     * and disabled.
     */
    private void initSync(final Context context, final AlvotiaOptions options) {
        synchronized (syncLock) {
            try {
                if (isSupported() && !isSyncInitialized()) {
                    onSyncInit(context, options);
                    markSyncInitialized();
                }
            } catch (Throwable e) {
                disable();
                onInitError(e);
            }
        }
    }

    /**
     * Runs a module's async phase; the background task in initialize calls this for each collected
     * module.
     */
    public static void startInit(Module module, final Context context, final AlvotiaOptions options) {
        module.initAsync(context, options);
    }
    
    private void initAsync(final Context context, final AlvotiaOptions options) {
        synchronized (asyncLock) {
            try {
                if (isSupported() && !isAsyncInitialized()) {
                    onAsyncInit(context, options);
                    markAsyncInitialized();
                }
            } catch (Throwable e) {
                disable();
                onInitError(e);
            }
        }
    }

    public void onSyncInit(Context ctx, AlvotiaOptions opts) {
    }

    public void onAsyncInit(Context ctx, AlvotiaOptions opts) {
    }

    public void onPreInit() {
    }

    public void onPostInit() {
    }

    public void onInitComplete() {
    }

    public List<Module> getDependencies() {
        return dependencies;
    }

    public void disable() {
        enabled.set(false);
    }

    public void enable() {
        enabled.set(true);
    }

    public void markAllInitialized() {
        syncInitialized.set(true);
        asyncInitialized.set(true);
    }

    /**
     * onPreInit, onPostInit and onInitComplete run on this root module only, not on the collected
     * dependencies. Collection happens once, so the background phase covers the same set as the
     * sync loop; a module disabled in between fails isSupported in initAsync and is skipped.
     */
    public void initialize(final Context context, final AlvotiaOptions options) {
        try {
            if (needsInitialization()) {
                onPreInit();
                final LinkedHashSet<Module> readyModules = collectReadyModules();

                for (Module module : readyModules) {
                    module.initSync(context, options);
                }

                onPostInit();
                // The async phases run in collection order on one background task, after the whole
                // sync loop has finished on the caller's thread.
                Scheduler.getInstance().on(ThreadPools.getBackgroundPool()).execute(new VoidAction() {
                        @Override
                        public void execute() {
                            for (Module module : readyModules) {
                                startInit(module, context, options);
                            }

                            onInitComplete();
                        }
                    }).start();
            }
        } catch (Throwable e) {
            disable();
            onInitError(e);
        }
    }

    public void onInitError(Throwable error) {
        Logger2.error("Module " + name + " failed to initialize. Error: " + error.getLocalizedMessage());
    }

    /**
     * Returns true only when the module passed isSupported, meaning it was enabled, before being
     * disabled.
     */
    public boolean disableIfSupported() {
        if (isSupported()) {
            disable();
            return true;
        }

        return false;
    }

    /**
     * True only after both phases have completed or markAllInitialized was called.
     */
    public boolean isInitialized() {
        return syncInitialized.get() && asyncInitialized.get();
    }

    public void resetInitState() {
        syncInitialized.set(false);
        asyncInitialized.set(false);
    }

    /**
     * The minimum-SDK check comes first and logs a warning, stating 14 as the minimum, on every
     * failing call. Only after it passes does the enabled flag count.
     */
    public boolean isSupported() {
        if (!ArgumentChecks.hasMinSdk()) {
            Logger2.warn(String.format(Locale.US, "This device SDK version is below the minimum required version. Minimum: %d, Current %d", 14,
                    Build.VERSION.SDK_INT));
            return false;
        }

        return enabled.get();
    }

    public boolean isEligible() {
        return true;
    }

    public String getName() {
        return name;
    }

    private boolean isSyncInitialized() {
        return syncInitialized.get();
    }

    private void markSyncInitialized() {
        syncInitialized.set(true);
    }

    private boolean isAsyncInitialized() {
        return asyncInitialized.get();
    }

    private void markAsyncInitialized() {
        asyncInitialized.set(true);
    }

    private LinkedHashSet<Module> collectReadyModules() {
        LinkedHashSet<Module> result = new LinkedHashSet<>();
        HashSet<Module> visited = new HashSet<>();
        collectReadyModules(result, visited);
        return result;
    }

    /**
     * Depth-first and post-order: dependencies are added before this module, so the LinkedHashSet
     * order is a valid init order. The visited set keeps cycles and shared dependencies from being
     * walked twice. A module that needs no initialization is left out, but its dependencies are
     * still visited.
     */
    private void collectReadyModules(LinkedHashSet<Module> result, HashSet<Module> visited) {
        visited.add(this);

        for (Module module : dependencies) {
            if (!visited.contains(module)) {
                module.collectReadyModules(result, visited);
            }
        }

        if (needsInitialization()) {
            result.add(this);
        }
    }

    /**
     * Leaves out a module that is already initialized, unsupported, disabled or ineligible.
     */
    private boolean needsInitialization() {
        return !isInitialized() && isSupported() && isEligible();
    }
}
