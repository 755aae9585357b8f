/*
 * Holds a ConstraintLayout with an action button, a toolbar and a nested IncludedHeaderBinding,
 * exposing them as one ViewBinding.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ToolbarButtonBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton actionButton;

    /**
     * Nested binding for the included header views; getRoot returns this outer layout, not the
     * header's own root.
     */
    public final IncludedHeaderBinding header;

    public final Toolbar toolbar;

    public ToolbarButtonBinding(
        ConstraintLayout root,
        MaterialButton actionButton,
        IncludedHeaderBinding header,
        Toolbar toolbar)
    {
        this.root = root;
        this.actionButton = actionButton;
        this.header = header;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
