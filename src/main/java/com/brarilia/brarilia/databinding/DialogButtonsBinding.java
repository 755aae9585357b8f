/*
 * Keeps a ConstraintLayout root together with a negative button, a positive button and a message
 * text view for direct field access. Nothing here inflates or validates views; the constructor
 * just stores its arguments.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogButtonsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final AppCompatTextView messageText;

    /**
     * Argument order matters: the first MaterialButton becomes negativeButton and the second
     * positiveButton, so swapping them at a call site swaps the dialog's actions and still
     * compiles.
     */
    public DialogButtonsBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.negativeButton = materialButton;
        this.positiveButton = materialButton2;
        this.messageText = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
