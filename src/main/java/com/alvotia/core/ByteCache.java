package com.alvotia.core;

import android.content.Context;
import android.util.Log;

import androidx.privacysandbox.ads.adservices.java.internal.a;

import java.io.File;
import java.io.IOException;

public class ByteCache {

    private static final String TAG = AlvotiaLog.tagForClass(ByteCache.class);

    private final FileStore cache;

    public ByteCache(Context context, String cacheName) {
        this(context.getCacheDir(), cacheName);
    }

    public ByteCache(File cacheDir, String cacheName) {
        cache = new FileStore(
                cacheDir,
                a.n(
                        "<",
                        cacheName,
                        " name=\""
                ),
                a.n(
                        "",
                        cacheName,
                        ">"
                )
        );
    }

    public void put(String key, byte[] data) {
        try {
            cache.write(key, data);
        } catch (IOException e) {
            if (LogConfig.isEnabled()) {
                Log.w(
                        TAG,
                        "Writing the key '" + key + "' from the cache has failed",
                        e
                );
            }
        }
    }

    public void remove(String key) {
        cache.delete(key);
    }

    public synchronized void clear() {
        cache.clear();
    }

    public boolean contains(String key) {
        return cache.contains(key);
    }

    public byte[] get(String key) {
        try {
            return cache.read(key);
        } catch (IOException e) {
            if (LogConfig.isEnabled()) {
                Log.w(
                        TAG,
                        "Reading the key '" + key + "' from the cache has failed",
                        e
                );
            }
        }
        return null;
    }
}
