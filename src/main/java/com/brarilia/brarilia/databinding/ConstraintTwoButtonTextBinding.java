/*
 * Groups a ConstraintLayout with a left and a right MaterialButton and an info text view into one
 * ViewBinding, whose getRoot returns the layout.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintTwoButtonTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton leftButton;

    public final MaterialButton rightButton;

    public final AppCompatTextView infoText;

    /**
     * Assigns each argument to its same-named field; the two buttons share a type, so argument
     * order alone decides which is left and which is right.
     */
    public ConstraintTwoButtonTextBinding(
        ConstraintLayout root,
        MaterialButton leftButton,
        MaterialButton rightButton,
        AppCompatTextView infoText)
    {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.infoText = infoText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
