/*
 * Wraps a LinearLayout row holding a label text view and a nested MultiplierBadgeBinding, so
 * callers reach the badge's views through multiplierBadge. The root is a LinearLayout, so getRoot
 * returns that row itself.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ListRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MultiplierBadgeBinding multiplierBadge;
    public final AppCompatTextView labelText;

    public ListRowBinding(LinearLayout linearLayout, MultiplierBadgeBinding multiplierBadgeBinding, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.multiplierBadge = multiplierBadgeBinding;
        this.labelText = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
