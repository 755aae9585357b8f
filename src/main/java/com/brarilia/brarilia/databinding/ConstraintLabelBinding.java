/*
 * Wraps a ConstraintLayout and its one label text view in a ViewBinding, so the label is set
 * through a typed field and the layout is reached through getRoot.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLabelBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView label;

    public ConstraintLabelBinding(
        ConstraintLayout root,
        AppCompatTextView label)
    {
        this.root = root;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
