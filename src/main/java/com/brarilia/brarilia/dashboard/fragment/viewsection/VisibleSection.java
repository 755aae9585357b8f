/*
 * Singleton value whose equality is by type, so any VisibleSection equals INSTANCE; it shares a
 * parent type with HideAction.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

public final class VisibleSection extends com.facebook.appevents.j {
    public static final VisibleSection INSTANCE;

    static {
        INSTANCE = new VisibleSection();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof VisibleSection ? true : false;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every instance consistent with type-based equals.
        return 1808112236;
    }

    @Override
    public final String toString() {
        return "Visible";
    }
}
