/*
 * Singleton value whose equality is by type, so any HideAction equals INSTANCE; it shares a parent
 * type with VisibleSection.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

public final class HideAction extends com.facebook.appevents.j {
    public static final HideAction INSTANCE;

    static {
        INSTANCE = new HideAction();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof HideAction ? true : false;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches the type-based equals.
        return 749471112;
    }

    @Override
    public final String toString() {
        return "Hide";
    }
}
