/*
 * Pairs a ConstraintLayout root with one AppCompatTextView, both passed to the constructor.
 * getRoot returns the root, and no lookup or inflation happens here.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView text;

    public TextItemBinding(ConstraintLayout rootView, AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
