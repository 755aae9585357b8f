/*
 * Holds a toolbar and a negative and a positive button under a ConstraintLayout root. The
 * constructor stores views the caller has found, negative before positive, and getRoot returns the
 * root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ToolbarButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The two buttons are separate fields with nothing shared between them, so each one's listener
     * is set on its own field.
     */
    @NonNull
    public final MaterialButton buttonNegative;

    @NonNull
    public final MaterialButton buttonPositive;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonNegative, @NonNull MaterialButton buttonPositive, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
