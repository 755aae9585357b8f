package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself an AppCompatTextView, and subtitleText is that same view, so getRoot returns a
 * text view rather than a container.
 */
public final class TitleSubtitleBinding implements ViewBinding {
    public final AppCompatTextView rootView;
    public final AppCompatTextView subtitleText;

    public TitleSubtitleBinding(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView subtitleText = (AppCompatTextView) rootView;

        return new TitleSubtitleBinding(subtitleText, subtitleText);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
