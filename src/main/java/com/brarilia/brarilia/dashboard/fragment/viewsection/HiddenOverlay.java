/*
 * Singleton state value whose equality is by type, so any HiddenOverlay equals INSTANCE.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

public final class HiddenOverlay extends com.amplitude.android.internal.webview.a {
    public static final HiddenOverlay INSTANCE;

    static {
        INSTANCE = new HiddenOverlay();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof HiddenOverlay ? true : false;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every instance consistent with type-based equals, including instances
        // other than INSTANCE.
        return 1842764553;
    }

    @Override
    public final String toString() {
        return "Hidden";
    }
}
