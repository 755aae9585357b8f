/*
 * Holds three nested bindings, a form, a loading section and a bottom section, under a
 * ConstraintLayout root, with getRoot returning the root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ScrollFormBinding formSection;

    @NonNull
    public final FooterSectionBinding sectionBottom;

    @NonNull
    public final GuidelineProgressBinding sectionLoading;

    /**
     * sectionLoading comes before sectionBottom here, the reverse of the field order, so
     * positional callers must follow the parameter order.
     */
    public ThreeSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollFormBinding formSection, @NonNull GuidelineProgressBinding sectionLoading, @NonNull FooterSectionBinding sectionBottom) {
        this.rootView = rootView;
        this.formSection = formSection;
        this.sectionLoading = sectionLoading;
        this.sectionBottom = sectionBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
