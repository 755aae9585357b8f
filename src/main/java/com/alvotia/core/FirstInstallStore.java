package com.alvotia.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's first-install time as last seen by the SDK. */
public class FirstInstallStore {
    private static final String FILE = "com.alvotia.core.install";
    private static final String KEY = "first_install_time";

    private final SharedPreferences prefs;

    public FirstInstallStore(Context context) {
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public Long getFirstInstallTime() {
        return prefs.contains(KEY) ? prefs.getLong(KEY, 0L) : null;
    }

    public void setFirstInstallTime(long time) {
        prefs.edit().putLong(KEY, time).commit();
    }
}
