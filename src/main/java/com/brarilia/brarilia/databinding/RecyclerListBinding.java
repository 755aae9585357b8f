/*
 * Holds a recycler view, a constraint Group and a loading progress bar under a ConstraintLayout
 * root. The constructor alone fills them, and getRoot returns the root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references at once
     * rather than a single view.
     */
    @NonNull
    public final Group groupBtnJoinList;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ContentLoadingProgressBar sectionLoading;

    public RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBtnJoinList, @NonNull RecyclerView recyclerView, @NonNull ContentLoadingProgressBar sectionLoading) {
        this.rootView = rootView;
        this.groupBtnJoinList = groupBtnJoinList;
        this.recyclerView = recyclerView;
        this.sectionLoading = sectionLoading;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
