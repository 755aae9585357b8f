/*
 * Keeps a ConstraintLayout root and two MaterialButtons, all passed in by the caller.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TwoButtonBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton secondButton;

    public final MaterialButton FirstButton;

    /**
     * secondButton comes before FirstButton, and both are MaterialButton, so a swapped call still
     * compiles.
     */
    public TwoButtonBinding2(ConstraintLayout rootView, MaterialButton secondButton, MaterialButton FirstButton) {
        this.rootView = rootView;
        this.secondButton = secondButton;
        this.FirstButton = FirstButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
