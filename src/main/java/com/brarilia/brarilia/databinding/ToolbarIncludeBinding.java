/*
 * Groups a ConstraintLayout root, a Toolbar and the bindings of two included layouts, a
 * LinearTextBinding header and a NavBarBinding, so callers reach the included views through those
 * nested bindings. The caller passes in every part.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarIncludeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearTextBinding headerInclude;
    public final NavBarBinding navBarInclude;
    public final Toolbar toolbar;

    public ToolbarIncludeBinding(ConstraintLayout rootView, LinearTextBinding headerInclude, NavBarBinding navBarInclude, Toolbar toolbar) {
        this.rootView = rootView;
        this.headerInclude = headerInclude;
        this.navBarInclude = navBarInclude;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
