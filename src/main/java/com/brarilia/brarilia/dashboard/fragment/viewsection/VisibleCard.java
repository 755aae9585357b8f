/*
 * Singleton state value whose equality is by type, so any VisibleCard equals INSTANCE.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

public final class VisibleCard extends org.koin.core.instance.c {
    public static final VisibleCard INSTANCE;

    static {
        INSTANCE = new VisibleCard();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof VisibleCard ? true : false;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every instance consistent with type-based equals.
        return -1817470469;
    }

    @Override
    public final String toString() {
        return "Visible";
    }
}
