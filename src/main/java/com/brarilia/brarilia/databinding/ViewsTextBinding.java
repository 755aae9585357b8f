/*
 * Keeps a ConstraintLayout root, two divider views and a text view, all passed in by the caller.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewsTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView text;

    public final View firstDivider;

    public final View secondDivider;

    /**
     * The dividers come before the text even though text is declared first; both dividers are
     * plain View, so swapping them still compiles.
     */
    public ViewsTextBinding(ConstraintLayout rootView, View firstDivider, View secondDivider, AppCompatTextView text) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
