package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    /**
     * Arguments come as title, value, subtitle, unlike the field order. All three are
     * AppCompatTextView, so a swapped call compiles and puts text in the wrong view.
     */
    public ThreeTextBinding2(ConstraintLayout rootView, AppCompatTextView titleText, AppCompatTextView valueText, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
