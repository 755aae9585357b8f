/*
 * Holds a ConstraintLayout with a first and a second MaterialButton as a ViewBinding.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintTwoButtonBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    /**
     * Only stores the three references; both buttons share a type, so swapped arguments compile
     * and go unnoticed.
     */
    public ConstraintTwoButtonBinding(
        ConstraintLayout root,
        MaterialButton firstButton,
        MaterialButton secondButton)
    {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
