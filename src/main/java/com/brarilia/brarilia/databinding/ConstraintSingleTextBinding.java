/*
 * Ties a ConstraintLayout to a single text view as a ViewBinding; callers set the text through the
 * field and attach the layout returned by getRoot.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintSingleTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView text;

    public ConstraintSingleTextBinding(
        ConstraintLayout root,
        AppCompatTextView text)
    {
        this.root = root;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
