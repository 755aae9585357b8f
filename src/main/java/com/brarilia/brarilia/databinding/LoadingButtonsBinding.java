/*
 * Holds delete and edit buttons and a loading progress bar under a ScrollView root. The
 * constructor takes them in the order root, delete, edit, progress. With no lookup method, the
 * caller finds the views, and getRoot returns the ScrollView.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LoadingButtonsBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton buttonDelete;

    @NonNull
    public final MaterialButton buttonEdit;

    /**
     * A ContentLoadingProgressBar, whose show and hide calls the widget itself may delay, so rapid
     * toggling need not appear on screen.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBarLoading;

    public LoadingButtonsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonEdit, @NonNull ContentLoadingProgressBar progressBarLoading) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.buttonEdit = buttonEdit;
        this.progressBarLoading = progressBarLoading;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
