/*
 * Caches the app's install source in a named preferences store, together with the last-update time
 * it was read for. getInstallSource reads both cached values, asks the PackageInfoSource for fresh
 * ones, and writes the fresh ones back only when the source returns a non-null install source and
 * reports a newer update time or none at all. Each load and save method handles a failure by
 * removing the key it touched. The constructor stores the context in AppContext, which getPrefs
 * reads on every call.
 */
package com.alvotia.core;

import android.content.Context;

import org.json.JSONObject;

public class InstallerSourceCache implements InstallSourceProvider {
    private final PackageInfoSource sourceStore;

    private static final String TAG = AlvotiaLog.tagForClass(InstallerSourceCache.class);
    public static final String ERROR_SOURCE = "error";

    public InstallerSourceCache(Context context, PackageInfoSource sourceStore) {
        AppContext.setContext(context);
        this.sourceStore = sourceStore;
    }

    public static final String DB_NAME = "com.alvotia.core.packagemanager.InstallerPackageDb";
    public static final String LAST_UPDATE_KEY = "last_update_time";
    public static final String INSTALL_SOURCE_KEY = "install_source_info";

    /**
     * On IllegalArgumentException the same call is repeated once, and a second failure propagates.
     */
    private PrefsStore.PrefsEditor getPrefs() {
        PrefsStore.PrefsEditor editor;
        try {
            editor = PrefsStore.getInstance(AppContext.getContext())
                    .getEditor(DB_NAME);
        } catch (IllegalArgumentException e) {
            editor = PrefsStore.getInstance(AppContext.getContext())
                    .getEditor(DB_NAME);
        }
        return editor;
    }

    public void saveInstallSource(InstallSource installSource) {
        try {
            // If serialising through InstallSourceJson or writing throws, the entry is removed so
            // that a later load does not read a stale value.
            getPrefs().putString(INSTALL_SOURCE_KEY, new InstallSourceJson(installSource).toJson().toString()).commit();
        } catch (Throwable th) {
            getPrefs().remove(INSTALL_SOURCE_KEY).commit();
        }
    }

    public InstallSource loadInstallSource() {
        try {
            // A null here means nothing is cached; a stored value that fails to parse is deleted
            // and null is returned.
            String rawInstallaSource = getPrefs().getString(INSTALL_SOURCE_KEY, null);
                if (rawInstallaSource == null) {
                    return null;
                }

                return new InstallSourceJson(new JSONObject(rawInstallaSource)).toInstallSource();
            } catch (Throwable e) {
                getPrefs().remove(INSTALL_SOURCE_KEY).commit();
            }
            return null;
    }

    public void saveUpdateTime(long updateTime) {
        try {
            getPrefs().putLong(LAST_UPDATE_KEY, updateTime).commit();
        } catch (Throwable th) {
            getPrefs().remove(LAST_UPDATE_KEY).commit();
        }
    }

    public long loadUpdateTime() {
        try {
            // 0 is the default when no time is stored, so any positive currentUpdateTime counts as
            // newer.
            return getPrefs().getLong(LAST_UPDATE_KEY, 0);
        } catch (Throwable e) {
            getPrefs().remove(LAST_UPDATE_KEY).commit();
        }
        return 0;
    }

    public void clear() {
        getPrefs().clear();
    }

    @Override
    public InstallSource getInstallSource() {
        InstallSource installSource = null;
        // Cached values are read before the source is queried, so a failed query can still fall
        // back on them.
        long lastUpdateTime = loadUpdateTime();
        InstallSource cachedInstallSource = loadInstallSource();
        Long currentUpdateTime = sourceStore.getLastUpdateTime();

        boolean shouldUpdateCache;
        try {
            installSource = sourceStore.getInstallSourceInfo();
            // Example: a stored time of 100, a source time of 150 and a non-null source give true,
            // and the cache is rewritten; a source time of 100 gives false, and the cached value
            // is returned. A null source time refreshes the cache whenever a source is returned.
            shouldUpdateCache = (currentUpdateTime == null ||
                    currentUpdateTime > lastUpdateTime) && installSource != null;
        } catch (Throwable th) {
            // With no update time and a failed query, the cache is wiped and an InstallSource
            // tagged "error" is returned; with a known time, the cached value is used instead.
            if (currentUpdateTime == null) {
                clear();
                return new InstallSource(ERROR_SOURCE);
            }
            shouldUpdateCache = false;
        }

        if (shouldUpdateCache) {
            // A null time is not saved, so the stored time keeps its previous value or 0.
            if (currentUpdateTime != null) {
                saveUpdateTime(currentUpdateTime);
            }
            saveInstallSource(installSource);
            return installSource;
        } else {
            // This may be null when nothing has been cached.
            InstallSource result = cachedInstallSource;
            return result;
        }
    }
}
