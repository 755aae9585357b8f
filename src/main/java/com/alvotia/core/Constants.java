/*
 * Four string constants, each produced at class initialization by passing a byte array to
 * StringCipher.decodeBytes.
 */
package com.alvotia.core;

public final class Constants {
    public static final String KEY_ONE = StringCipher.decodeBytes(new byte[] {});
    public static final String KEY_TWO = StringCipher.decodeBytes(new byte[] {});
    public static final String KEY_THREE = StringCipher.decodeBytes(new byte[] {});
    public static final String KEY_FOUR = StringCipher.decodeBytes(new byte[] {});
}
