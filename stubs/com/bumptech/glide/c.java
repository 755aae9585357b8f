package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stands in for the class that R8 merged view binding's find-child-view helper into under this
 * name: {@code q(id, view)} is {@link ViewBindings#findChildViewById(View, int)}. R8 merged app code
 * into it too: it is the base of the dashboard's referral-card states (UserVisible, HiddenSection).
 */
public abstract class c {
    protected c() {}

    public static <T extends View> T q(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
