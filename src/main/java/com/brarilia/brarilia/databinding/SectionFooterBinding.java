package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The dashboard footer holding the support options.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 */
public final class SectionFooterBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PartialSupportOptionsBinding sectionSupport;

    public SectionFooterBinding(ConstraintLayout rootView, PartialSupportOptionsBinding sectionSupport) {
        this.rootView = rootView;
        this.sectionSupport = sectionSupport;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
