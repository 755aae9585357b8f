/*
 * Groups an icon, two text views and their ConstraintLayout root so callers can set the icon and
 * texts without ID lookups. The object only stores the views passed to its constructor.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView subtextView;
    public final AppCompatTextView textView;
    public final AppCompatImageView iconView;

    /**
     * The root comes last in this parameter list, and the first text view becomes subtextView
     * while the second becomes textView; both share a type, so a swap compiles but mislabels them.
     */
    public IconTextBinding(AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.subtextView = appCompatTextView;
        this.textView = appCompatTextView2;
        this.iconView = appCompatImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
