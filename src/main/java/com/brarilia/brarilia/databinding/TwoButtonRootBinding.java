/*
 * Keeps a ConstraintLayout root and two MaterialButtons, all supplied by the caller, with getRoot
 * returning the layout.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TwoButtonRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton secondButton;

    public final MaterialButton firstButton;

    /**
     * The second button is the second argument and the first button the third; both share a type,
     * so the compiler cannot catch a swap.
     */
    public TwoButtonRootBinding(ConstraintLayout rootView, MaterialButton secondButton, MaterialButton firstButton) {
        this.rootView = rootView;
        this.secondButton = secondButton;
        this.firstButton = firstButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
