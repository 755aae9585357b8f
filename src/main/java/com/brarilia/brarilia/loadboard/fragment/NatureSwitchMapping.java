/*
 * Fills, at class initialization, an array indexed by Nature ordinal with BOOKING as 1 and QUOTE
 * as 2; every other slot stays 0.
 */
package com.brarilia.brarilia.loadboard.fragment;

import com.brarilia.brarilia.domain.loadboard.repository.Nature;

/**
 * Ordinal lookup table for switches over {@link Nature}.
 */
public abstract class NatureSwitchMapping {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$loadboard$repository$Nature;

    static {
        int[] is = new int[Nature.values().length];
        // Each write has its own try, so one missing constant cannot stop the other write.
        try {
            is[Nature.BOOKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Nature.QUOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$loadboard$repository$Nature = is;
    }
}
