/*
 * Pairs a ConstraintLayout root with a Toolbar so a screen can reach the toolbar directly. The
 * constructor only stores the two views and does no lookup, so the caller supplies both.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;

    public ToolbarBinding(ConstraintLayout constraintLayout, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
