package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout root with one label text view. getRoot returns the root given as the last
 * constructor argument.
 */
public final class BadgeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView label;

    public BadgeBinding(AppCompatImageView badge, AppCompatTextView label, AppCompatTextView badgeText, ConstraintLayout root) {
        this.rootView = root;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
