package com.brarilia.brarilia.radar;

import io.radar.sdk.model.i;

/* Maps Radar SDK model ordinals to switch case labels. */
public abstract class RadarModelSwitchMap {

    public static final int[] $SwitchMap$io$radar$sdk$model$i;

    static {
        // Sized to the full constant count; only index 2 is set, to case 1, so every other ordinal
        // stays 0 and reaches the default branch.
        int[] iArr = new int[i.values().length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$radar$sdk$model$i = iArr;
    }
}
