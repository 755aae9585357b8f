package com.alvotia.core;

import java.security.cert.Certificate;

import javax.crypto.SecretKey;

/** The keys the SDK keeps in the platform key store. */
public interface KeyStoreContract {
    void loadStore();

    void deleteKey(String key);

    void createKey(KeyOperation operation) throws FailureException;

    Certificate[] getCertificateChain(String key);

    SecretKey getSecretKey(String alias);

    boolean hasKey(String key);
}
