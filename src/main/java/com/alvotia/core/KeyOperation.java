package com.alvotia.core;

import android.security.keystore.KeyGenParameterSpec;

/** A key to create: 0 a secret (AES) key, 1 a key pair; the spec names and restricts it. */
public class KeyOperation {
    public static final int TYPE_SECRET_KEY = 0;
    public static final int TYPE_KEY_PAIR = 1;

    private final int type;
    private final KeyGenParameterSpec spec;

    public KeyOperation(int type, KeyGenParameterSpec spec) {
        this.type = type;
        this.spec = spec;
    }

    public int getType() {
        return type;
    }

    public KeyGenParameterSpec getSpec() {
        return spec;
    }
}
