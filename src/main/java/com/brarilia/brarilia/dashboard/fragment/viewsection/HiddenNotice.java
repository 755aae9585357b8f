/*
 * Singleton state value whose equality is by type, so any HiddenNotice equals INSTANCE.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

public final class HiddenNotice extends androidx.media3.common.audio.c {
    public static final HiddenNotice INSTANCE;

    static {
        INSTANCE = new HiddenNotice();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof HiddenNotice ? true : false;
    }

    @Override
    public final int hashCode() {
        return 524978388;
    }

    @Override
    public final String toString() {
        // Several classes here print Hidden, so toString alone cannot tell them apart.
        return "Hidden";
    }
}
