/*
 * Keeps a ConstraintLayout root and one MaterialButton in it, both given by the caller; getRoot
 * returns the layout, so the button's container can be placed in a view hierarchy.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding3 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;

    public SingleButtonBinding3(ConstraintLayout rootView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
