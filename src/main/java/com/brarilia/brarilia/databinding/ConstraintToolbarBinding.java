/*
 * Pairs a ConstraintLayout with a Toolbar as a ViewBinding, so the toolbar is configured through a
 * typed field and the layout is attached through getRoot.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintToolbarBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Toolbar toolbar;

    public ConstraintToolbarBinding(
        ConstraintLayout root,
        Toolbar toolbar)
    {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
