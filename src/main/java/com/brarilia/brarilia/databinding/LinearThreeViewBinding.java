/*
 * Wraps a LinearLayout and two text views, set once through the constructor, and exposes the
 * layout as the binding root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LinearThreeViewBinding implements ViewBinding {
    public final LinearLayout root;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    /**
     * firstText and secondText share a type, so their order in the call decides which field gets
     * which view.
     */
    public LinearThreeViewBinding(
            LinearLayout root,
            AppCompatTextView firstText,
            AppCompatTextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
