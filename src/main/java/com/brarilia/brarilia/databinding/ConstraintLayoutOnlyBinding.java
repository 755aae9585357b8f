/*
 * Wraps a bare ConstraintLayout so it can be handled as a ViewBinding; it holds no child views,
 * and getRoot returns the layout given to the constructor.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintLayoutOnlyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
