/*
 * Singleton state value whose equality is by type, so any HiddenPanel equals INSTANCE.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

public final class HiddenPanel extends android.support.v4.media.session.a {
    public static final HiddenPanel INSTANCE;

    static {
        INSTANCE = new HiddenPanel();
    }

    public HiddenPanel() {
        // Unlike its sibling Hidden classes, it passes a fixed 0 to its parent constructor.
        super(0);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof HiddenPanel ? true : false;
    }

    @Override
    public final int hashCode() {
        return 927026780;
    }

    @Override
    public final String toString() {
        return "Hidden";
    }
}
