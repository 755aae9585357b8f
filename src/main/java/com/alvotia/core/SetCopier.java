package com.alvotia.core;

/** Byte values as lower-case hex text. */
public final class SetCopier {
    private SetCopier() {
    }

    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
