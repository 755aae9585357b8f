/*
 * Pairs a ConstraintLayout root with a single MaterialButton given to the constructor. No views
 * are searched, so the caller must pass a button that belongs to that root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding2 implements ViewBinding {
    public final MaterialButton button;
    public final ConstraintLayout rootView;

    public SingleButtonBinding2(ConstraintLayout rootView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
