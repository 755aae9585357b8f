/*
 * Pairs a ConstraintLayout root with its single update button. With only a constructor, the caller
 * supplies both views, and getRoot returns the root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonUpdate;

    public ButtonOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonUpdate) {
        this.rootView = rootView;
        this.buttonUpdate = buttonUpdate;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
