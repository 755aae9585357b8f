/*
 * Process-wide registry that maps string keys to DependencyService objects, held in a lazily
 * created singleton. register keeps the first service for a key and ignores later ones, get casts
 * the stored service to the type the caller asks for, and unregister removes a key. reset drops
 * the whole singleton, so later calls start with an empty map.
 */
package com.alvotia.core;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class DependencyProvider {
    
    private static final String TAG = AlvotiaLog.tagForClass(DependencyProvider.class);

    private static final AtomicReference<DependencyProvider> INSTANCE = new AtomicReference<>();
    
    private static DependencyProvider getInstance() {
        DependencyProvider instance = INSTANCE.get();
        if (instance == null) {
            DependencyProvider newInstance = new DependencyProvider();
            do {
                boolean conditionMet = INSTANCE.compareAndSet(null, newInstance);
                if (conditionMet || INSTANCE.get() != null) {
                    break;
                }
            } while(true);
            instance = INSTANCE.get();
        }
        return instance;
    }

    private final HashMap<String, DependencyService> services = new HashMap<String, DependencyService>();

    private DependencyProvider(){}

    /**
     * Because of erasure, the cast in lookup is unchecked, so a wrong T fails at the caller's
     * assignment rather than inside this method; an unknown key returns null.
     */
    public static synchronized <T extends DependencyService> T get(String key) {
        return getInstance().lookup(key);
    }

    private synchronized <T extends DependencyService> T lookup(String key) {
        T service = null;
        try {
            service = (T) services.get(key);
        } catch (NullPointerException | ClassCastException e) {
            AlvotiaLog.logErrorWithThrowable(TAG, e.getMessage(), e);
            return service;
        }

        return service;
    }

    public static void register(String key, DependencyService service) {
        getInstance().putService(key, service);
    }

    public static void unregister(String key) {
        getInstance().removeService(key);
    }
    
    /**
     * The old instance's map is not cleared; it simply becomes unreachable through the static
     * accessors.
     */
    public static void reset() {
        INSTANCE.set(null);
    }

    private synchronized void putService(String key, DependencyService service) {
        // For duplicate keys the first registration wins and the later one is only logged, so
        // replacing a service requires unregister first.
        if (!services.containsKey(key)) {
            services.put(key, service);
        } else {
            AlvotiaLog.info(TAG, "DependencyProvider already contains a service for key " + key);
        }
    }

    private synchronized void removeService(String key) {
        services.remove(key);
    }

}
