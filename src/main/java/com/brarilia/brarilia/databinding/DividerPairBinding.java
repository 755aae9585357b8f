package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DividerPairBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View secondDivider;

    public final View firstDivider;

    /**
     * secondDivider comes before firstDivider. Both are plain View, so a swapped call still
     * compiles.
     */
    public DividerPairBinding(LinearLayout rootView, View secondDivider, View firstDivider) {
        this.rootView = rootView;
        this.secondDivider = secondDivider;
        this.firstDivider = firstDivider;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
