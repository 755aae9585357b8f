/*
 * Pairs an action button with a loading progress bar inside a ScrollView root. No lookup method
 * exists, so callers pass the three views to the constructor, and getRoot returns the ScrollView
 * for placing on screen.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollButtonProgressBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ContentLoadingProgressBar loadingProgress;

    public ScrollButtonProgressBinding(@NonNull ScrollView rootView, @NonNull MaterialButton actionButton, @NonNull ContentLoadingProgressBar loadingProgress) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
