/*
 * Builds, once at class initialization, an array indexed by Nature ordinal that maps BOOKING to 1
 * and QUOTE to 2, leaving other slots at 0.
 */
package com.brarilia.brarilia.loadboard.dialog;

import com.brarilia.brarilia.domain.loadboard.repository.Nature;

/**
 * Ordinal lookup table for switches over {@link Nature}.
 */
public abstract class NatureSwitchMapping {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$loadboard$repository$Nature;

    static {
        int[] is = new int[Nature.values().length];
        // Separate try blocks mean a constant missing at run time leaves only its slot 0.
        try {
            is[Nature.BOOKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Nature.QUOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$loadboard$repository$Nature = is;
    }
}
