package com.alvotia.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Install markers kept in app storage that Android's backup copies to a new install: when the
 * marker was first written, and the app version that wrote it. A marker older than the install
 * itself came from a restored backup.
 */
public class PreferenceStore {
    private static final String FILE = "com.alvotia.core.backup";
    private static final String KEY_TIME = "backup_time";
    private static final String KEY_INFO = "backup_info";
    private static final String KEY_COUNT = "backup_count";

    private final Context context;
    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_TIME)) {
            mark();
        }
    }

    public Long getBackupTime() {
        return prefs.contains(KEY_TIME) ? prefs.getLong(KEY_TIME, 0L) : null;
    }

    public String getBackupInfo() {
        return prefs.getString(KEY_INFO, null);
    }

    public int getBackupCount() {
        return prefs.getInt(KEY_COUNT, 0);
    }

    public void setBackupCount(int count) {
        prefs.edit().putInt(KEY_COUNT, count).commit();
    }

    /** Forgets the restored marker and writes this install's own. */
    public void clear() {
        prefs.edit().remove(KEY_TIME).remove(KEY_INFO).commit();
        mark();
    }

    private void mark() {
        String info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            info = null;
        }
        prefs.edit().putLong(KEY_TIME, System.currentTimeMillis()).putString(KEY_INFO, info).commit();
    }
}
