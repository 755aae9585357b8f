package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stands in for the class that R8 merged view binding's find-child-view helper into under this
 * name: {@code q(id, view)} is {@link ViewBindings#findChildViewById(View, int)}.
 */
public final class c {
    private c() {}

    public static <T extends View> T q(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
