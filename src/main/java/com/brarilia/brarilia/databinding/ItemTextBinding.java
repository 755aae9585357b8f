/*
 * Holds a ConstraintLayout root and a single text view inside it, both supplied by the caller;
 * getRoot hands back the layout, not the text view.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView text;

    public ItemTextBinding(ConstraintLayout rootView, AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
