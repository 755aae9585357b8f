/*
 * Groups a sign-in button with a label and a body text inside a ConstraintLayout root. There is no
 * lookup method: the constructor takes the four views already found, in the order root, button,
 * body, label, and getRoot returns the root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonTwoLabelsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonSignIn;

    @NonNull
    public final AppCompatTextView textBody;

    @NonNull
    public final AppCompatTextView textLabel;

    public ButtonTwoLabelsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonSignIn, @NonNull AppCompatTextView textBody, @NonNull AppCompatTextView textLabel) {
        this.rootView = rootView;
        this.buttonSignIn = buttonSignIn;
        this.textBody = textBody;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
