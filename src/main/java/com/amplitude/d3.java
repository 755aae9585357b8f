/*
 * Maps MaskLevel ordinals to switch case numbers: LIGHT to 1, MEDIUM to 2 and CONSERVATIVE to 3,
 * with other entries left 0. Each assignment ignores NoSuchFieldError, so a missing constant
 * leaves only its own slot unset.
 */
package com.amplitude;

import com.amplitude.android.sessionreplay.config.MaskLevel;

public abstract class d3 {
    public static final int[] $SwitchMap$com$amplitude$android$sessionreplay$config$MaskLevel;

    static {
        int[] mapping = new int[MaskLevel.values().length];
        try {
            mapping[MaskLevel.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MaskLevel.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MaskLevel.CONSERVATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$amplitude$android$sessionreplay$config$MaskLevel = mapping;
    }
}
