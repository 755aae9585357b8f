/*
 * Checks that a view holds a radio button, a details text and a title text, then wraps only its
 * ConstraintLayout root. The children are verified but not stored, so callers must find them again
 * by ID if they need them.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.brarilia.brarilia.R;

public final class RadioOptionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public RadioOptionBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    /**
     * Lookups run in the order radio_button, text_details, text_title, and i is updated before
     * each, so the thrown message names the first ID that was not found.
     */
    public static RadioOptionBinding bind(View view) {
        int i = R.id.radio_button;
        MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.radio_button);
        if (materialRadioButton != null) {
            i = R.id.text_details;
            if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_details)) != null) {
                i = R.id.text_title;
                if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_title)) != null) {
                    // The root cast assumes a ConstraintLayout top-level view; other types throw
                    // ClassCastException rather than the missing-view error.
                    return new RadioOptionBinding((ConstraintLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
