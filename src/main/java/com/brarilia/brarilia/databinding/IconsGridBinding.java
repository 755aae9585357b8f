package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.fuelsearch.view.DynamicIconsGridView;

/**
 * Two icon grids, four text views and a divider under one ConstraintLayout root.
 */
public final class IconsGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View divider;

    public final DynamicIconsGridView iconsGridView;

    public final AppCompatTextView fourthText;

    public final DynamicIconsGridView secondIconsGridView;

    public final AppCompatTextView secondText;
    public final AppCompatTextView firstText;
    public final AppCompatTextView thirdText;

    /**
     * The grids come before the texts, which run first to fourth. Fields are declared in another
     * order, and a same-typed argument in the wrong slot still compiles.
     */
    public IconsGridBinding(ConstraintLayout rootView, View divider, DynamicIconsGridView iconsGridView, DynamicIconsGridView secondIconsGridView, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText) {
        this.rootView = rootView;
        this.divider = divider;
        this.iconsGridView = iconsGridView;
        this.secondIconsGridView = secondIconsGridView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
