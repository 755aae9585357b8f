package org.chromium.support_lib_boundary.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stands in for the class that R8 merged view binding's lookup of a required child view into under
 * this name: {@code V(id, view)} is {@link ViewBindings#findChildViewById(View, int)}; the callers
 * throw "Missing required view with ID: ..." when it answers null.
 */
public abstract class a {
    // Also the base of the dashboard's carousel states (VisibleCardListState, HiddenCard).
    protected a() {}

    public static <T extends View> T V(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The app's helper that R8 also merged here: the view (a button) stops taking clicks. */
    public static void m(View view) {
        view.setEnabled(false);
    }

    /** Its counterpart: the view takes clicks again. */
    public static void n(View view) {
        view.setEnabled(true);
    }
}
