package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.t;

public abstract class y1 {
    /** Returns the value held by the given parent data, or 0 when it is null. */
    public static final float b(b2 data) {
        return data != null ? data.a_3 : 0.0F;
    }

    /**
     * Returns the parent data as b2, or null when it is absent or of another type.
     */
    public static final b2 a(t measurable) {
        Object u = measurable.u();
        b2 data = null;
        if (u instanceof b2) {
            data = (b2) u;
        }
        return data;
    }
}
