/*
 * Holds direct references to a ConstraintLayout root, two MaterialButtons and a text view, so
 * callers can reach them without looking views up by ID. Only the constructor fills the fields and
 * nothing here inflates or searches a layout, so whoever builds it must pass the matching child
 * views.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionButtonsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    public final MaterialButton secondaryActionButton;
    public final AppCompatTextView secondaryActionText;

    public ActionButtonsBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.actionButton = materialButton;
        this.secondaryActionButton = materialButton2;
        this.secondaryActionText = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
