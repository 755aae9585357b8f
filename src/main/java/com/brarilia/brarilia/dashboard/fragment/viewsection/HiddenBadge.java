/*
 * Singleton state value whose equality is by type, so any HiddenBadge equals INSTANCE.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

public final class HiddenBadge extends com.amplitude.experiment.storage.e {
    public static final HiddenBadge INSTANCE;

    static {
        INSTANCE = new HiddenBadge();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof HiddenBadge ? true : false;
    }

    @Override
    public final int hashCode() {
        return 241545992;
    }

    @Override
    public final String toString() {
        // Several classes here print Hidden, so toString alone cannot tell them apart.
        return "Hidden";
    }
}
