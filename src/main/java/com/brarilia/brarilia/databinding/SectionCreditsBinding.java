package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The credits balance row of the header.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 * Fields named as the sections read them: text is text_credits_amount.
 */
public final class SectionCreditsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView text;

    public SectionCreditsBinding(ConstraintLayout rootView, AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
