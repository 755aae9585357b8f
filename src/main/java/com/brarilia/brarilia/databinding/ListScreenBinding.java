/*
 * Binds the list screen: inflate creates the layout and optionally attaches it, then bind finds
 * the footer, title, recycler view, two banner containers and two included sections. For the
 * banners, bind looks up the button, image and text inside each container and builds their nested
 * bindings directly. The two included sections go to their own bind methods instead. Any missing
 * view stops bind with an exception naming the id last tried, and getRoot returns the
 * ConstraintLayout root.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * headerSection and loadingSection are built in bind from views found there, not through a
     * bind method of their own types.
     */
    @NonNull
    public final ButtonImageTextBinding headerSection;

    @NonNull
    public final ConstraintImageTextBinding loadingSection;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * sectionLoading and sectionNoResults are produced by LoadHeaderBinding.bind and
     * FourthSectionBinding.bind on the included views.
     */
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

    /** The load card of the load board's lists (layout list_screen). */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout parameters only; the inflater never attaches the view, and
        // attaching is done by hand below, so bind gets the same root either way.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first seven lookups search the whole root, and id is reassigned before each so
            // the exception names the first one absent.
            id = R.id.footer_text;
            AppCompatTextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.header_section;
            ConstraintLayout headerSection = rootView.findViewById(id);
            if (headerSection == null) {
                break missingId;
            }
            id = R.id.loading_section;
            ConstraintLayout loadingSection = rootView.findViewById(id);
            if (loadingSection == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.section_loading;
            View sectionLoading = rootView.findViewById(id);
            if (sectionLoading == null) {
                break missingId;
            }
            id = R.id.section_no_results;
            View sectionNoResults = rootView.findViewById(id);
            if (sectionNoResults == null) {
                break missingId;
            }
            id = R.id.text_title;
            AppCompatTextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }
            // The two banners hold an image and a text each (the first also a button), looked up
            // inside each banner.
            id = R.id.button;
            // Only the header banner is searched for R.id.button; the loading banner is bound
            // without a button.
            MaterialButton headerButton = headerSection.findViewById(id);
            if (headerButton == null) {
                break missingId;
            }
            // The same id is checked in both banners, so a message naming image here, or text
            // below, may come from either banner.
            id = R.id.image;
            AppCompatImageView headerImage = headerSection.findViewById(id);
            AppCompatImageView loadingImage = loadingSection.findViewById(id);
            if (headerImage == null || loadingImage == null) {
                break missingId;
            }
            id = R.id.text;
            AppCompatTextView headerText = headerSection.findViewById(id);
            AppCompatTextView loadingText = loadingSection.findViewById(id);
            if (headerText == null || loadingText == null) {
                break missingId;
            }
            // Nested bindings are built only after every lookup has succeeded;
            // LoadHeaderBinding.bind and FourthSectionBinding.bind run last, inside this call.
            return new ListScreenBinding((ConstraintLayout) rootView, footerText,
                    new ButtonImageTextBinding(headerSection, headerButton, headerImage, headerText),
                    new ConstraintImageTextBinding(loadingSection, loadingImage, loadingText),
                    recyclerView, LoadHeaderBinding.bind(sectionLoading),
                    FourthSectionBinding.bind(sectionNoResults), textTitle);
        }
        // Example: if recycler_view is absent, id is R.id.recycler_view here, and the later
        // lookups were never made.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
