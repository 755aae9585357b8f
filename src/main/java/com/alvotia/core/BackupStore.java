package com.alvotia.core;

import android.content.Context;

/**
 * The SDK's per-install state that a restored backup would carry over from another device: the
 * installation id. Clearing it makes this install get its own.
 */
public class BackupStore {
    private final Context context;

    public BackupStore(Context context) {
        this.context = context;
    }

    public void clear() {
        context.getSharedPreferences(InstallationIdStore.FILE, Context.MODE_PRIVATE).edit().clear().commit();
        InstallationIdStore.getInstance().forget();
    }
}
