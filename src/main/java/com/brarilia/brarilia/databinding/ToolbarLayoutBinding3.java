/*
 * Holds a ConstraintLayout root with a Toolbar, a button, a ContentLoadingProgressBar, three text
 * views and a nested AmountInputBinding held as layoutSearch, all supplied by the caller.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ToolbarLayoutBinding3 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final AppCompatTextView detailText;
    public final AmountInputBinding layoutSearch;
    public final ContentLoadingProgressBar progressBar;

    public final AppCompatTextView subtitleText;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    /**
     * The constructor order differs from the field order: button, progress bar and search binding,
     * then the title, subtitle and detail texts, then the toolbar. The three texts share one type,
     * so swapping them still compiles.
     */
    public ToolbarLayoutBinding3(ConstraintLayout rootView, MaterialButton button, ContentLoadingProgressBar progressBar, AmountInputBinding layoutSearch, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, Toolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.progressBar = progressBar;
        this.layoutSearch = layoutSearch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
