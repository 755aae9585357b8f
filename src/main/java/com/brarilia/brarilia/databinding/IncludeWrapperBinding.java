/*
 * Pairs a ConstraintLayout root with the GuidelineProgressBinding of a layout it includes, so the
 * included views are reached through the include field; the caller supplies both.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludeWrapperBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final GuidelineProgressBinding include;

    public IncludeWrapperBinding(ConstraintLayout rootView, GuidelineProgressBinding include) {
        this.rootView = rootView;
        this.include = include;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
