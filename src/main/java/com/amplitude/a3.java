/*
 * Maps w2 ordinals to switch case numbers: 0 to 1, 3 to 2, 1 to 3 and 2 to 4. Any other ordinal
 * stays 0, and each assignment ignores NoSuchFieldError.
 */
package com.amplitude;

public abstract class a3 {
    public static final int[] $SwitchMap$com$amplitude$w2;

    static {
        int[] mapping = new int[w2.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$amplitude$w2 = mapping;
    }
}
