/*
 * Groups an info button with a title and a status text under a ConstraintLayout root. The views go
 * straight to the constructor, with status before title, and getRoot returns the root for the
 * caller to place or attach.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonWithTextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonInfo;

    @NonNull
    public final AppCompatTextView textStatus;

    @NonNull
    public final AppCompatTextView textTitle;

    public ButtonWithTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonInfo, @NonNull AppCompatTextView textStatus, @NonNull AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.buttonInfo = buttonInfo;
        this.textStatus = textStatus;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
