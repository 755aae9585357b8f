/*
 * Fetches a set of package names from a PackageInfoSource and saves it in a PrefsStore, together
 * with a mode flag and the save time. The set is encrypted with StringCipher when that works and
 * stored plain otherwise. fetchSet is the write path and readSet the read path; hasChanged
 * compares the saved set with a fresh fetch, and isStale uses the save time to tell callers when
 * to fetch again.
 */
package com.alvotia.core;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Set;

public class SecureStringSetStore implements CachedSetSource {

    private static final String TAG = AlvotiaLog.tagForClass(CachedSetSource.class);

    private static final String MODE_KEY = "";
    private static final int MODE_ENCRYPTED = 1;
    private static final int MODE_PLAIN = 2;

    private static final String TIMESTAMP_KEY = "";
    private static final String SET_KEY = "";
    private static final String DATA_KEY = "";

    private final PackageInfoSource storage;
    private Set<String> cachedSet;

    public SecureStringSetStore(Context context, PackageInfoSource source) {
        AppContext.init(context);
        storage = source;
    }

    @Override
    public synchronized StringSetResult fetchSet(boolean fetchFullSet) {
        Set<String> set = loadSet(fetchFullSet);

        if (set == null) {
            // When the source returns null nothing is saved and the timestamp stays as it was.
            return null;
        }

        writeSet(set);
        setTimestamp(System.currentTimeMillis());

        // The caller gets a separate copy, not the set held in cachedSet.
        Set<String> copy = new HashSet<>();
        SetCopier.write(set, copy);

        return new StringSetResult(copy);
    }

    public Set<String> readSet() {
        PrefsStore.Editor editor = prefs();
        Set<String> stored = editor.getStringSet(SET_KEY, null);
        if (stored == null) {
            return null;
        }

        Set<String> result = new HashSet<>();
        // A missing mode is read as encrypted; a mode other than the two known ones returns an
        // empty set.
        int mode = editor.getInt(MODE_KEY, MODE_ENCRYPTED);

        switch (mode) {
            case MODE_ENCRYPTED: {
                try {
                    // A decryption failure is swallowed, and callers get whatever result holds at
                    // that point.
                    StringCipher.decryptAll(stored, result);
                } catch (GeneralSecurityException e) {
                    // ignore
                }
                break;
            }
            case MODE_PLAIN: {
                SetCopier.read(stored, result);
                break;
            }
        }

        return result;
    }

    @Override
    public boolean hasChanged(boolean includeFull) {
        // Calling loadSet here also replaces cachedSet.
        return !SetComparer.areEqual(readSet(), loadSet(includeFull));
    }

    public long getTimestamp() {
        return prefs().getLong(TIMESTAMP_KEY, 0);
    }

    public void setTimestamp(long timestamp) {
        prefs().putLong(TIMESTAMP_KEY, timestamp).commit();
    }

    private Set<String> loadSet(boolean includeFull) {
        cachedSet = storage.getPackageNames(includeFull);

        return cachedSet;
    }

    @Override
    public boolean isStale(long duration) {
        // With no saved time the default of 0 makes the set stale for any duration up to the
        // current epoch time. Example: saved at 1,000, now 61,000 and duration 60,000 give 60,000
        // >= 60,000, so it is stale.
        return (System.currentTimeMillis() - getTimestamp()) >= duration;
    }

    public void writeSet(Set<String> set) {
        Set<String> copy = new HashSet<>();
        int mode;

        try {
            StringCipher.encryptAll(set, copy);
            mode = MODE_ENCRYPTED;
        } catch (Exception e) {
            SetCopier.write(set, copy);
            mode = MODE_PLAIN;
        }

        // The set and its mode go into one commit, so they are written together.
        prefs()
                .putStringSet(SET_KEY, copy)
                .putInt(MODE_KEY, mode)
                .commit();
    }

    public void clear() {
        prefs().clear2();
    }

    private PrefsStore.Editor prefs() {
        return PrefsStore.getInstance(AppContext.get()).getEditor(DATA_KEY);
    }
}
