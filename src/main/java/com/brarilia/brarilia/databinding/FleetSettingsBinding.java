/*
 * Groups a screen's toolbar, title, button, divider and four nested bindings under a
 * ConstraintLayout root. The holder only stores what its constructor receives and does no
 * inflation or lookup.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FleetSettingsBinding implements ViewBinding {
    public final MaterialButton button;
    public final GuidelineProgressBinding headerRow;
    public final View divider;

    public final ProgressInfoBinding firstCard;

    public final ProgressInfoBinding secondCard;
    public final AmountInputBinding summary;
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final AppCompatTextView title;

    /**
     * Argument order differs from the field order: both ProgressInfoBinding cards come before
     * headerRow, then summary, toolbar, title and finally divider, so callers must match this
     * signature rather than the field list.
     */
    public FleetSettingsBinding(ConstraintLayout rootView, MaterialButton button, ProgressInfoBinding firstCard, ProgressInfoBinding secondCard, GuidelineProgressBinding headerRow, AmountInputBinding summary, Toolbar toolbar, AppCompatTextView title, View divider) {
        this.rootView = rootView;
        this.button = button;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.headerRow = headerRow;
        this.summary = summary;
        this.toolbar = toolbar;
        this.title = title;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
