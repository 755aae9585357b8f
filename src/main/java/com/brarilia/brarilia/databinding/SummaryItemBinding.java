/*
 * Holds a ConstraintLayout root, a nested TruckStopItemBinding and the labelText and valueText
 * views, all received ready-made by the constructor in that order. This class neither inflates nor
 * looks up anything.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SummaryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TruckStopItemBinding summary;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;

    public SummaryItemBinding(ConstraintLayout rootView, TruckStopItemBinding summary, AppCompatTextView labelText, AppCompatTextView valueText) {
        this.rootView = rootView;
        this.summary = summary;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
