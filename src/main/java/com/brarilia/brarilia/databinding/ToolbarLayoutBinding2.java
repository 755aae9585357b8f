package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a ConstraintLayout root and its Toolbar. getRoot returns the root that was passed in.
 */
public final class ToolbarLayoutBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;

    public ToolbarLayoutBinding2(ConstraintLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
