/*
 * Fills a table indexed by PushResponsibility ordinal, with 1 for MESSAGING_SHOULD_DISPLAY, 2 for
 * MESSAGING_SHOULD_NOT_DISPLAY and 3 for NOT_FROM_MESSAGING. Each assignment sits in its own try
 * block. A constant missing at runtime raises NoSuchFieldError, which leaves its slot at 0 and
 * does not stop the rest.
 */
package com.brarilia.brarilia.pushnotification;

import zendesk.messaging.android.push.PushResponsibility;

public abstract class PushResponsibilityMapping {
    // Maps PushResponsibility ordinals to switch case numbers.
    public static final int[] $SwitchMap$zendesk$messaging$android$push$PushResponsibility;

    static {
        // Sized by the runtime value count, so any further constant still indexes within bounds
        // and reads 0.
        int[] is = new int[PushResponsibility.values().length];
        try {
            is[PushResponsibility.MESSAGING_SHOULD_DISPLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PushResponsibility.MESSAGING_SHOULD_NOT_DISPLAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PushResponsibility.NOT_FROM_MESSAGING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zendesk$messaging$android$push$PushResponsibility = is;
    }
}
