/*
 * Holds a ConstraintLayout with a title text, a divider and a value text, exposed as one
 * ViewBinding.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextDividerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView titleText;

    /**
     * Typed as plain View, so only generic View calls such as setVisibility apply to it.
     */
    public final View divider;

    public final AppCompatTextView valueText;

    public ConstraintTextDividerBinding(
        ConstraintLayout root,
        AppCompatTextView titleText,
        View divider,
        AppCompatTextView valueText)
    {
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
