/*
 * Holds a process-wide region label, fallback region and RemoteConfig2 behind a read-write lock,
 * and works out the region from preference files on the first load. Until load runs, getConfig and
 * getFallbackRegion return only the defaults set by the constructor or reset. Once a region is
 * decided, it is written to a label in the infra preferences file, so later loads, including those
 * after reset, read that label instead of inspecting the older files again. Readers take the read
 * lock, while load and reset take the write lock.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RegionConfigHolder {
    public static final String CURRENT_PREFS_FILE = "com.alvotia.prefs";
    public static final String LEGACY_PREFS_FILE = "SDK_SHARED_PREFERENCES";
    public static final String INFRA_PREFS_FILE = "com.alvotia.infra.prefs";
    public static final String REGION_LABEL_KEY = "region.label";
    public static final String REMOTE_CONFIG_KEY = "remote_config";
    public static final String CORE_REMOTE_CONFIG_KEY = "com.alvotia.core.config.remote.RemoteConfigStorage";
    public static final String STORAGE_KEY = "7OLmdmz8vjKtQQKjEuy0";
    public static final String INFRA_KEY = "00UnMJsWYgO5xuqF";
    public static final String LEGACY_CORE_REMOTE_CONFIG_KEY = "com.inlocomedia.android.common.config.remote.RemoteConfigStorage";

    public static final String REGION_GLOBAL = "global";
    public static final String REGION_BR = "br";

    private static final AtomicReference<RegionConfigHolder> instanceRef = new AtomicReference<>();

    public static RegionConfigHolder getInstance() {
        RegionConfigHolder instance = instanceRef.get();
        if (instance == null) {
            RegionConfigHolder created = new RegionConfigHolder();
            // The loop exits once any instance is installed. A thread whose compareAndSet loses
            // discards its own object and returns the winner, so all callers share one instance.
            while (!instanceRef.compareAndSet(null, created) && instanceRef.get() == null) {
            }
            return instanceRef.get();
        }
        return instance;
    }

    public RemoteConfig2 getConfig() {
        try {
            lock.readLock().lock();
            return config;
        } finally {
            lock.readLock().unlock();
        }
    }

    public RemoteConfig2 config;
    public String region;
    private String fallbackRegion;
    private final ReadWriteLock lock;

    public String getFallbackRegion() {
        try {
            this.lock.readLock().lock();
            return this.fallbackRegion;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Returns the timestamp of the serialized remote config in the given file, or null when the
     * entry is missing or fails to parse, so an unreadable config is treated like an absent one.
     */
    private Long fastExtractTimestamp(PrefsStore prefs, String fileName) {
        String serialized = prefs.getEditor(fileName).getStringValue(REMOTE_CONFIG_KEY);
        if (serialized != null) {
            try {
                return ConfigParser.parse(serialized).getTimestamp();
            } catch (AlvotiaParseException ignored) {}
        }
        return null;
    }

    /**
     * A failing getEditor call is retried once with the same arguments; a second failure
     * propagates to the caller.
     */
    private PrefsStore.PrefsEditor safePrefs(PrefsStore prefs, String fileName) {
        try {
            return prefs.getEditor(fileName);
        } catch (IllegalArgumentException e) {
            return prefs.getEditor(fileName);
        }
    }

    /**
     * Resolves the region once: from the stored label if present, otherwise from which of the
     * legacy and current preference files hold data, preferring the newer remote config.
     */
    public void load(Context context) {
        try {
            this.lock.writeLock().lock();
            // An already resolved region makes load a no-op until reset clears it.
            if (this.region != null) {
                return;
            }
            PrefsStore infraPrefs = new PrefsStore(context, INFRA_PREFS_FILE);
            String regionValue = safePrefs(infraPrefs, INFRA_KEY).getStringValue(REGION_LABEL_KEY);
            // A stored label short-circuits everything else, leaving config and fallbackRegion at
            // whatever they already hold.
            if (regionValue != null) {
                this.region = regionValue;
                return;
            }
            PrefsStore legacyStore = new PrefsStore(context, LEGACY_PREFS_FILE);
            PrefsStore.PrefsEditor legacyEditor = safePrefs(legacyStore, STORAGE_KEY);
            String legacyPrefsKey = PrefKeys.PREFS_KEY;
            String legacyPrefs = legacyEditor.getStringValue(legacyPrefsKey);
            PrefsStore currentStore = new PrefsStore(context, CURRENT_PREFS_FILE);
            String currentPrefs = safePrefs(currentStore, STORAGE_KEY).getStringValue(legacyPrefsKey);
            // Both files are probed with the same key, and the combination of present and absent
            // values picks the region. For example, a value present only in the legacy file
            // selects REGION_BR with flag false.
            if (legacyPrefs != null && currentPrefs == null) {
                saveRegion(infraPrefs, REGION_BR);
                this.config = RemoteConfig2.builder()
                        .setLegacyValue(legacyPrefs)
                        .setFlag(Boolean.FALSE)
                        .build();
            } else if (legacyPrefs == null && currentPrefs != null) {
                saveRegion(infraPrefs, REGION_GLOBAL);
                this.config = RemoteConfig2.builder()
                        .setCurrentValue(currentPrefs)
                        .setFlag(Boolean.TRUE)
                        .build();
            } else if (legacyPrefs == null) {
                saveRegion(infraPrefs, REGION_GLOBAL);
                this.config = RemoteConfig2.builder()
                        .setFlag(Boolean.TRUE)
                        .build();
            } else {
                // With data in both files, the newer remote config wins, judged by the timestamp
                // embedded in each file's stored config, and the losing region becomes
                // fallbackRegion.
                Long legacyTs = fastExtractTimestamp(legacyStore, LEGACY_CORE_REMOTE_CONFIG_KEY);
                Long currentTs = fastExtractTimestamp(currentStore, CORE_REMOTE_CONFIG_KEY);
                if (legacyTs != null && currentTs != null) {
                    // The comparison is strict, so equal timestamps go to REGION_GLOBAL, while
                    // legacyTs 200 against currentTs 100 selects REGION_BR.
                    if (legacyTs > currentTs) {
                        saveRegion(infraPrefs, REGION_BR);
                        this.config = RemoteConfig2.builder()
                                .setCurrentValue(currentPrefs)
                                .setCurrentTimestamp(currentTs)
                                .setLegacyValue(legacyPrefs)
                                .setLegacyTimestamp(legacyTs)
                                .setFlag(Boolean.FALSE)
                                .build();
                        this.fallbackRegion = REGION_GLOBAL;
                    } else {
                        saveRegion(infraPrefs, REGION_GLOBAL);
                        this.config = RemoteConfig2.builder()
                                .setCurrentValue(currentPrefs)
                                .setCurrentTimestamp(currentTs)
                                .setLegacyValue(legacyPrefs)
                                .setLegacyTimestamp(legacyTs)
                                .setFlag(Boolean.TRUE)
                                .build();
                        this.fallbackRegion = REGION_BR;
                    }
                } else if (legacyTs != null) {
                    // Here only the legacy timestamp is readable, so the legacy side wins. The
                    // branch below covers a lone current timestamp and the case where neither
                    // parses, and both of those choose REGION_GLOBAL.
                    saveRegion(infraPrefs, REGION_BR);
                    this.config = RemoteConfig2.builder()
                            .setCurrentValue(currentPrefs)
                            .setLegacyValue(legacyPrefs)
                            .setLegacyTimestamp(legacyTs)
                            .setFlag(Boolean.FALSE)
                            .build();
                    this.fallbackRegion = REGION_GLOBAL;
                } else {
                    saveRegion(infraPrefs, REGION_GLOBAL);
                    this.config = RemoteConfig2.builder()
                            .setCurrentValue(currentPrefs)
                            .setCurrentTimestamp(currentTs)
                            .setLegacyValue(legacyPrefs)
                            .setFlag(Boolean.TRUE)
                            .build();
                    this.fallbackRegion = REGION_BR;
                }
            }
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    private void saveRegion(PrefsStore store, String region) {
        // The label is committed before the field is set, so a later process reads the same choice
        // back in the first step of load.
        safePrefs(store, INFRA_KEY).putString(REGION_LABEL_KEY, region).commit();
        this.region = region;
    }

    private RegionConfigHolder() {
        this.config = RemoteConfig2.defaults();
        this.region = null;
        this.fallbackRegion = null;
        this.lock = new ReentrantReadWriteLock();
    }

    /**
     * Only the in-memory state is cleared and the stored label stays. The next load therefore
     * restores the same region from the label but leaves config at its defaults.
     */
    public static void reset() {
        RegionConfigHolder holder = getInstance();
        holder.lock.writeLock().lock();
        try {
            holder.region = null;
            holder.fallbackRegion = null;
            holder.config = RemoteConfig2.defaults();
        } finally {
            holder.lock.writeLock().unlock();
        }
    }

    public boolean isDefaultRegion() {
        try {
            this.lock.readLock().lock();
            // A region that has not been loaded yet counts as the default, as does REGION_GLOBAL.
            return this.region == null || this.region.equals(REGION_GLOBAL);
        } finally {
            this.lock.readLock().unlock();
        }
    }
}
