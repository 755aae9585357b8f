package com.alvotia.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the last trusted-time sample (elapsed, system, trusted) across restarts. */
public class TimeStore {
    private static final String FILE = "com.alvotia.core.time";
    private final SharedPreferences prefs;

    public TimeStore(Context context) {
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void save(TripleLong sample) {
        prefs.edit()
                .putLong("elapsed", sample.getFirst())
                .putLong("system", sample.getSecond())
                .putLong("trusted", sample.getThird())
                .commit();
    }

    public TripleLong load() {
        return new TripleLong(prefs.getLong("elapsed", 0L), prefs.getLong("system", 0L), prefs.getLong("trusted", 0L));
    }
}
