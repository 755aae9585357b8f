/*
 * Wraps a ConstraintLayout root and its required Toolbar; bind finds the toolbar and fails at once
 * if it is missing.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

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

    /**
     * Binds a toolbar screen (activity_braze_feed): the root must be a ConstraintLayout.
     */
    public static ToolbarLayoutBinding2 bind(View view) {
        // View.findViewById also tests the root itself, not only its descendants. The
        // ConstraintLayout cast runs only after the toolbar check, so a missing toolbar is
        // reported before a wrong root class would be.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
        }
        return new ToolbarLayoutBinding2((ConstraintLayout) view, toolbar);
    }
}
