/*
 * Works out how the app came to be installed by comparing the package install time with a saved
 * backup time and a saved first-install time, and keeps the outcome as a TrackingResult.
 * getInstance hands out one shared tracker per process. checkInstall does the work, and getResult
 * only returns what the last checkInstall stored, which is the none result until checkInstall has
 * run. The constructor fills the store fields, which are public; checkInstall reads them and, on a
 * restore, clears them.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class InstallStateTracker {
    private static final String TAG = AlvotiaLog.tagForClass(InstallStateTracker.class);
    /**
     * Three minutes, 180,000 ms, of slack allowed between the saved backup time and the install
     * time.
     */
    public static final long BACKUP_WINDOW_MS =
            TimeUnit.MINUTES.toMillis(3);

    @Keep2
    private static final AtomicReference<InstallStateTracker> INSTANCE = new AtomicReference<>();

    public static InstallStateTracker getInstance(Context context) {
        InstallStateTracker instance = INSTANCE.get();

        if (instance == null) {
            // Tries to save the first instance created.
            instance = new InstallStateTracker(context);
            // The loop only repeats while the store fails and the slot is still empty. Once any
            // thread has stored an instance the loop exits, and an instance built here is dropped
            // if another one got in first.
            while (!INSTANCE.compareAndSet(null, instance) && INSTANCE.get() == null) {
            }

            // Returns whichever instance was stored first.
            instance = INSTANCE.get();
        }

        return instance;
    }

    private final Context context;
    public PackageInfoSource packageInfoSource;
    public BackupStore backupStore;
    public FirstInstallStore firstInstallStore;
    public PreferenceStore preferenceStore;
    private TrackingResult result = TrackingResult.none();

    public InstallStateTracker(Context context) {
        // Keeping only the application context means the tracker does not hold on to whatever
        // Activity or Service was passed in.
        this.context = context.getApplicationContext();
        this.packageInfoSource = new PackageInspector(this.context, RuntimeConfig.getInstance());
        this.backupStore = new BackupStore(this.context);
        this.firstInstallStore = new FirstInstallStore(this.context);
        this.preferenceStore = new PreferenceStore(this.context);
    }

    public TrackingResult getResult() {
        return result;
    }

    public void checkInstall() {
        try {
            long installTime;
            Long backupTime;
            Long lastFirstInstallTimestamp;

            PackageInfoRecord info = packageInfoSource.getOwnPackageInfoDefault();
            // The count is read before the restore branch clears the preference store, so the
            // increment carries it across the clear.
            int backupCount = preferenceStore.getBackupCount();

            // Without package info nothing can be compared, so the result becomes an error and the
            // first-install time is not updated.
            if (info == null) {
                result =
                        TrackingResult.error(new PackageInfoException("Error obtaining package info"));
                return;
            }

            installTime = info.getInstallTime();
            backupTime = preferenceStore.getBackupTime();
            lastFirstInstallTimestamp = firstInstallStore.getFirstInstallTime();

            // Branch order matters: a restore wins over a changed first-install time, and
            // fresh_install is reported only when no backup time exists. Example: backup time
            // 1,000,000 and install time 1,200,000 give 1,180,000 < 1,200,000, so this branch
            // runs.
            if (isExpired(installTime, backupTime)) {
                // Install time is later than the stored backup time plus the window: treated as a restore.
                result = TrackingResult.builder()
                        .setName("backup")
                        .setStartTime(installTime)
                        .setEndTime(backupTime)
                        .setSource(preferenceStore.getBackupInfo())
                        .setDuration(lastFirstInstallTimestamp)
                        .build();

                // Both stores are cleared only after their backup info has been copied into the
                // result, then the saved count is written back one higher.
                preferenceStore.clear();
                backupStore.clear();
                backupCount++;
                preferenceStore.setBackupCount(backupCount);
            } else if (lastFirstInstallTimestamp != null
                    && lastFirstInstallTimestamp != installTime) {
                result = TrackingResult.builder()
                        .setName("changed_first_install_time")
                        .setStartTime(installTime)
                        .setDuration(lastFirstInstallTimestamp)
                        .setSource(preferenceStore.getBackupInfo())
                        .setEndTime(backupTime)
                        .build();
            } else if (backupTime != null) {
                result = TrackingResult.builder()
                        .setName("none")
                        .setStartTime(installTime)
                        .setEndTime(backupTime)
                        .setDuration(lastFirstInstallTimestamp)
                        .build();
            } else {
                result = TrackingResult.builder()
                        .setName("fresh_install")
                        .setStartTime(installTime)
                        .setDuration(lastFirstInstallTimestamp)
                        .build();
            }
            // Every branch that gets this far records the current install time, which the next
            // checkInstall compares against.
            firstInstallStore.setFirstInstallTime(installTime);
        } catch (Throwable t) {
            // Any failure, including runtime errors from the stores, becomes an error result
            // instead of propagating to the caller.
            result = TrackingResult.error(t);
        }
    }

    private boolean isExpired(long installTime, Long backupTime) {
        // A null or non-positive backup time never counts as expired, and an install time exactly
        // at the window's edge does not either, because the test is strict.
        return backupTime != null && backupTime > 0 && (backupTime + BACKUP_WINDOW_MS) < installTime;
    }
}
