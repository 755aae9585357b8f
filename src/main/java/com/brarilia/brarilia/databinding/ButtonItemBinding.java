/*
 * Pairs a ConstraintLayout root with one MaterialButton passed to the constructor. It does no
 * lookup or inflation, and getRoot returns that root so the holder can be used wherever a
 * ViewBinding is expected.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonItemBinding implements ViewBinding {
    public final MaterialButton button;
    public final ConstraintLayout rootView;

    public ButtonItemBinding(ConstraintLayout rootView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
