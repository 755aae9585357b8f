package org.chromium.support_lib_boundary.util;

import android.view.View;

/**
 * Stands in for the class into which R8 merged app code under this name: the base of the
 * dashboard's carousel states (VisibleCardListState, HiddenCard), and the helpers below.
 */
public abstract class a {
    protected a() {}

    /** The app's helper that R8 also merged here: the view (a button) stops taking clicks. */
    public static void m(View view) {
        view.setEnabled(false);
    }

    /** Its counterpart: the view takes clicks again. */
    public static void n(View view) {
        view.setEnabled(true);
    }
}
