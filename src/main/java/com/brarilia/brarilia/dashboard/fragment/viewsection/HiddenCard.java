/*
 * Singleton state value whose equality is by type, so any HiddenCard equals INSTANCE.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

public final class HiddenCard extends org.chromium.support_lib_boundary.util.a {
    public static final HiddenCard INSTANCE;

    static {
        INSTANCE = new HiddenCard();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof HiddenCard ? true : false;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every instance consistent with type-based equals.
        return -1307462408;
    }

    @Override
    public final String toString() {
        return "Hidden";
    }
}
