package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself an AppCompatTextView, separate from textSubtitle, so getRoot returns a text
 * view rather than a container.
 */
public final class TitleSubtitleBinding implements ViewBinding {
    public final AppCompatTextView rootView;
    public final AppCompatTextView textSubtitle;

    public TitleSubtitleBinding(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = appCompatTextView;
        this.textSubtitle = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
