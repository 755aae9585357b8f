/*
 * Singleton state value whose equality is by type, so any HiddenSection equals INSTANCE.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

public final class HiddenSection extends com.bumptech.glide.c {
    public static final HiddenSection INSTANCE;

    static {
        INSTANCE = new HiddenSection();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof HiddenSection ? true : false;
    }

    @Override
    public final int hashCode() {
        return 1045269071;
    }

    @Override
    public final String toString() {
        // Several classes here print Hidden, so toString alone cannot tell them apart.
        return "Hidden";
    }
}
