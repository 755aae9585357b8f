/*
 * Pairs a ConstraintLayout root with one AppCompatImageView, both given to the constructor. It
 * searches no views, and getRoot returns the root so the pair can serve as a ViewBinding.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconItemBinding implements ViewBinding {
    public final AppCompatImageView icon;
    public final ConstraintLayout rootView;

    public IconItemBinding(ConstraintLayout rootView, AppCompatImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
