/*
 * Holds a ConstraintLayout root and two text views, all supplied by the caller. Both texts are
 * AppCompatTextView, so passing them to the constructor in the wrong order still compiles and
 * swaps which view each field refers to.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding3 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public TwoTextBinding3(ConstraintLayout rootView, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
