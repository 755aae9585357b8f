package com.alvotia.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The installation id: a random UUID made once per install and kept in app storage. It is handed
 * out only once the SDK was started with an app id.
 */
public final class InstallationIdStore {
    static final String FILE = "com.alvotia.core.installation";
    private static final String KEY_ID = "installation_id";
    private static final InstallationIdStore INSTANCE = new InstallationIdStore();

    private volatile String appId;
    private volatile String id;

    private InstallationIdStore() {
    }

    public static InstallationIdStore getInstance() {
        return INSTANCE;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    /** The id, made now if this install has none yet. */
    public synchronized String getId() {
        if (id == null) {
            SharedPreferences prefs = ContextHolder.get().getSharedPreferences(FILE, Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY_ID, null);
            if (stored == null) {
                stored = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_ID, stored).commit();
            }
            id = stored;
        }
        return id;
    }

    /** The id if the SDK has started with an app id, else null. */
    public String getInstallationId() {
        return appId != null && ContextHolder.get() != null ? getId() : null;
    }

    /** Drops the cached id after its storage was cleared. */
    synchronized void forget() {
        id = null;
    }
}
