/*
 * Holds an already-inflated ConstraintLayout row with its button and two text views, so callers
 * reach them as fields instead of searching for them. Nothing here inflates or looks up views, so
 * whoever calls the constructor must pass views that belong to the given root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionRowBinding implements ViewBinding {
    public final MaterialButton button;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final ConstraintLayout rootView;

    public ActionRowBinding(ConstraintLayout rootView, MaterialButton button, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        this.rootView = rootView;
        this.button = button;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
