/*
 * Persists a single timestamp in a named preferences file, reached through PrefsStore and the
 * Context that the constructor saves in the shared ContextHolder. Writes commit synchronously. A
 * stored value that cannot be read back as a long is deleted and reported as absent.
 */
package com.alvotia.core;

import android.content.Context;

public class AttestationStore {
    private static final String TIMESTAMP_KEY = "last_attestation_timestamp";

    public static final String DB_NAME = "com.alvotia.core.appattestation.AppAttestationDb";

    public void saveTimestamp(Long timestamp) {
        if (timestamp != null) {
            openDb().putLong(TIMESTAMP_KEY, timestamp.longValue()).commit();
        }
    }

    public void clearTimestamp() {
        openDb().remove(TIMESTAMP_KEY).commit();
    }

    public AttestationStore(Context context) {
        ContextHolder.set(context);
    }

    private PrefsStore.PrefsEditor openDb() {
        try {
            return PrefsStore.getInstance(ContextHolder.get()).getEditor(DB_NAME);
        } catch (IllegalArgumentException e) {
            return PrefsStore.getInstance(ContextHolder.get()).getEditor(DB_NAME);
        }
    }

    public Long loadTimestamp() {
        try {
            if (openDb().contains(TIMESTAMP_KEY)) {
                return openDb().getLongValue(TIMESTAMP_KEY);
            }
            return null;
        } catch (IllegalArgumentException e) {
            openDb().remove(TIMESTAMP_KEY).commit();
            return null;
        }
    }
}
