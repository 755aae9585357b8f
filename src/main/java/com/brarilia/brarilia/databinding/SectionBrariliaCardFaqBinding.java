package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The card FAQ row of the header.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 */
public final class SectionBrariliaCardFaqBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SectionBrariliaCardFaqBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
