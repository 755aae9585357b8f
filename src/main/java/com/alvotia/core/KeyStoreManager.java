/*
 * Wraps the Android Keystore provider for creating, looking up and deleting keys by alias. The
 * KeyStore handle is obtained once in the constructor and may be null, in which case each accessor
 * returns null or false or does nothing. Lookups made before loadStore fail inside KeyStore and
 * come back as null or false. Errors are swallowed everywhere except key generation, whose
 * failures reach the caller as FailureException.
 */
package com.alvotia.core;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class KeyStoreManager implements KeyStoreContract {
    public static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    @SuppressWarnings("unused")
    private static final String TAG = AlvotiaLog.tagForClass(KeyStoreManager.class);

    private final KeyStore keyStore;

    /**
     * A KeyStoreException from getInstance leaves keyStore null instead of failing construction.
     */
    public KeyStoreManager(Context context) {
        ContextHolder.init(context);
        KeyStore store;

        try {
            store = KeyStore.getInstance(ANDROID_KEY_STORE);
        } catch (KeyStoreException e) {
            store = null;
        }

        keyStore = store;
    }

    @Override
    public void loadStore() {
        try {
            if (keyStore != null) {
                // The Android Keystore is loaded with a null parameter, since it has no password
                // or stream.
                keyStore.load(null);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void deleteKey(String key) {
        try {
            if (keyStore != null) {
                keyStore.deleteEntry(key);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Creates the key inside the Keystore under the alias named in spec. Nothing is returned, so
     * callers read the key back through getSecretKey.
     */
    private void generateAesKey(KeyGenParameterSpec spec) throws FailureException {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES", ANDROID_KEY_STORE);
            generator.init(spec);
            generator.generateKey();
        } catch (Exception e) {
            throw new FailureException(e);
        }
    }

    @Override
    public void createKey(KeyOperation operation) throws FailureException {
        try {
            if (ArgumentChecks.isSupported()) {
                // 0: AES secret key, 1: key pair
                switch (operation.getType()) {
                    case 0:
                        generateAesKey(operation.getSpec());
                        break;
                    case 1:
                        generateKeyPair(operation.getSpec());
                        break;
                }
            }
        } catch (FailureException e) {
            throw e;
        } catch (Throwable e) {
        }
    }

    @Override
    public Certificate[] getCertificateChain(String key) {
        try {
            if (keyStore != null) {
                return keyStore.getCertificateChain(key);
            }
        } catch (Throwable e) {
        }

        return null;
    }

    private void generateKeyPair(KeyGenParameterSpec spec) throws FailureException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("", ANDROID_KEY_STORE);
            generator.initialize(spec);
            generator.generateKeyPair();
        } catch (Exception e) {
            throw new FailureException(e);
        }
    }

    @Override
    public SecretKey getSecretKey(String alias) {
        try {
            if (keyStore != null) {
                // Keys held in the Keystore are read with a null password. A non-secret entry
                // under the alias causes a ClassCastException, which is caught below and reported
                // as null.
                return (SecretKey) keyStore.getKey(alias, null);
            }
        } catch (Throwable e) {
        }

        return null;
    }

    @Override
    public boolean hasKey(String key) {
        // Any keystore error reads as no such key.
        try {
            if (keyStore != null) {
                return keyStore.containsAlias(key);
            }
        } catch (Throwable e) {
        }

        return false;
    }
}
