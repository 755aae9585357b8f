/*
 * Wraps a ConstraintLayout around a nested IncludedContentBinding, so the included content's views
 * are reached through content while getRoot returns this outer layout.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintWrapperBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final IncludedContentBinding content;

    public ConstraintWrapperBinding(
        ConstraintLayout root,
        IncludedContentBinding content)
    {
        this.root = root;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
