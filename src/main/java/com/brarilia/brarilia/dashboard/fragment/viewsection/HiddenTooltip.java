/*
 * Singleton state value whose equality is by type, so any HiddenTooltip equals INSTANCE.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

public final class HiddenTooltip extends com.facebook.appevents.h {
    public static final HiddenTooltip INSTANCE;

    static {
        INSTANCE = new HiddenTooltip();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof HiddenTooltip ? true : false;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every instance consistent with type-based equals.
        return 1197962153;
    }

    @Override
    public final String toString() {
        return "Hidden";
    }
}
