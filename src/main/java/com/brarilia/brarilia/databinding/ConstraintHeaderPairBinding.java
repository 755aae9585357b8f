/*
 * Pairs a ConstraintLayout with a left text, a right text and a nested ItemTextBinding header,
 * exposing them as one ViewBinding.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintHeaderPairBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * A whole nested binding, so the header's own views are reached through it; getRoot below
     * still returns this outer layout, not the header's root.
     */
    public final ItemTextBinding header;

    public final AppCompatTextView leftText;

    public final AppCompatTextView rightText;

    public ConstraintHeaderPairBinding(
        ConstraintLayout root,
        ItemTextBinding header,
        AppCompatTextView leftText,
        AppCompatTextView rightText)
    {
        this.root = root;
        this.header = header;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
