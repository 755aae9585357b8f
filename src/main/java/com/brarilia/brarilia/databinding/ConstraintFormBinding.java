/*
 * Bundles a ConstraintLayout form with its two buttons, two labels, two TextInputLayout fields and
 * a message text, so screen code reads and writes them through final fields; getRoot exposes the
 * layout itself.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ConstraintFormBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    /**
     * A TextInputLayout wraps its text field, so the entered text and error hints are reached
     * through this wrapper rather than through a bare edit field.
     */
    public final TextInputLayout firstInput;

    public final TextInputLayout secondInput;

    public final AppCompatTextView messageText;

    /**
     * Stores all eight references unchanged; a caller that swaps two same-typed arguments gets no
     * error.
     */
    public ConstraintFormBinding(
        ConstraintLayout root,
        MaterialButton firstButton,
        MaterialButton secondButton,
        AppCompatTextView firstText,
        AppCompatTextView secondText,
        TextInputLayout firstInput,
        TextInputLayout secondInput,
        AppCompatTextView messageText)
    {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
