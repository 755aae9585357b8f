package com.alvotia.core;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Signing-certificate fingerprints: hash is Base64 SHA-1, checksum is hex SHA-256. */
public final class Digests {
    private Digests() {
    }

    public static String hash(byte[] bytes) {
        if (bytes == null) return null;
        return Base64.encodeToString(digest("SHA-1", bytes), Base64.NO_WRAP);
    }

    public static String checksum(byte[] bytes) {
        if (bytes == null) return null;
        return SetCopier.encode(digest("SHA-256", bytes));
    }

    private static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
