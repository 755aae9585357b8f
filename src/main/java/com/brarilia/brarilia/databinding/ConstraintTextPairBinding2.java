package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Primary and secondary text views inside a ConstraintLayout. Constructor arguments come in field
 * order: root, primary, then secondary.
 */
public final class ConstraintTextPairBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    public ConstraintTextPairBinding2(
        ConstraintLayout root,
        AppCompatTextView primaryText,
        AppCompatTextView secondaryText)
    {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
