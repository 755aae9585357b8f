package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The locked-account notice inside the fleet header.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 * Fields named as the sections read them: label is text_locked_title.
 */
public final class SectionAccountLockedBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView label;

    public SectionAccountLockedBinding(ConstraintLayout rootView, AppCompatTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
