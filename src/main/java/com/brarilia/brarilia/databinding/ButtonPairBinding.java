/*
 * Pairs a ConstraintLayout root with a primary and a secondary MaterialButton so callers reach
 * both buttons through fields. The constructor only stores what it is given and does no lookup, so
 * the arguments must already be the right child views.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    public final MaterialButton secondaryActionButton;

    public ButtonPairBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2) {
        this.rootView = constraintLayout;
        this.actionButton = materialButton;
        this.secondaryActionButton = materialButton2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
