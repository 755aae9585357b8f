/*
 * Builds, once at class load, an int table sized to n0's value count for switches over n0. Index 1
 * gets 1 and index 0 gets 2; any other entries stay 0.
 */
package com.stripe.android.link.ui.inline;

public abstract class LinkInlineSwitchMap {
    public static final int[] $SwitchMap$com$stripe$android$link$ui$inline$n0;

    static {
        int[] mapping = new int[n0.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError on the n0 field read leaves
        // that entry 0 and still lets the other assignment run.
        try {
            n0 mode = n0.InsteadOfSaveForFutureUse;
            mapping[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            n0 mode = n0.InsteadOfSaveForFutureUse;
            mapping[0] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$stripe$android$link$ui$inline$n0 = mapping;
    }
}
