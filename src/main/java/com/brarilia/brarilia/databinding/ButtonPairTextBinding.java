/*
 * Holds direct references to a ConstraintLayout root, two MaterialButtons and a text view, so
 * callers can reach them without repeated lookups. There is no bind or inflate method, so whoever
 * builds this binding must pass views that were already found.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton secondButton;

    public final MaterialButton firstButton;

    public final AppCompatTextView text;

    /**
     * secondButton is passed before firstButton in the argument list.
     */
    public ButtonPairTextBinding(ConstraintLayout rootView, MaterialButton secondButton, MaterialButton firstButton, AppCompatTextView text) {
        this.rootView = rootView;
        this.secondButton = secondButton;
        this.firstButton = firstButton;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
