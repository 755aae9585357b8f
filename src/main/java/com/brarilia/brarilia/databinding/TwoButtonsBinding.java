/*
 * Stores a ConstraintLayout root and two MaterialButtons exactly as given to the constructor,
 * primary before secondary. There is no bind or inflate method, so building it from a layout is
 * left to the caller, and getRoot returns the stored root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TwoButtonsBinding implements ViewBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout rootView;

    public TwoButtonsBinding(ConstraintLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
