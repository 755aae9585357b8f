/*
 * Holds two string constants, each decoded once by StringCipher when the class loads.
 */
package com.alvotia.core;

public final class StringConstants {

    public static final String firstValue = StringCipher.decryptBytes(new byte[]{

    });
    public static final String secondValue = StringCipher.decryptBytes(new byte[]{

    });
}
