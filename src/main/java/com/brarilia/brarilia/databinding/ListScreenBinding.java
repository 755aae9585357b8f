package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a list screen: a recycler, a title, a footer and four included sections, each exposed
 * through its own binding class. Every constructor argument is required. footerText and textTitle
 * share a type, so keep the constructor order.
 */
public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ButtonImageTextBinding headerSection;

    @NonNull
    public final ConstraintImageTextBinding loadingSection;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LoadHeaderBinding sectionLoading;

    @NonNull
    public final FourthSectionBinding sectionNoResults;

    @NonNull
    public final AppCompatTextView textTitle;

    public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView footerText, @NonNull ButtonImageTextBinding headerSection, @NonNull ConstraintImageTextBinding loadingSection, @NonNull RecyclerView recyclerView, @NonNull LoadHeaderBinding sectionLoading, @NonNull FourthSectionBinding sectionNoResults, @NonNull AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.footerText = footerText;
        this.headerSection = headerSection;
        this.loadingSection = loadingSection;
        this.recyclerView = recyclerView;
        this.sectionLoading = sectionLoading;
        this.sectionNoResults = sectionNoResults;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
