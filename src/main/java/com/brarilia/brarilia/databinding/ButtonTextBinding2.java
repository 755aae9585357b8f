/*
 * Keeps a ConstraintLayout root, a MaterialButton and a text view for direct access, all three
 * supplied by the caller.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final AppCompatTextView text;

    /**
     * The text view comes first, then the root, then the button, which differs from the field
     * order; because the three types differ, a call in field order would not compile.
     */
    public ButtonTextBinding2(AppCompatTextView text, ConstraintLayout rootView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
