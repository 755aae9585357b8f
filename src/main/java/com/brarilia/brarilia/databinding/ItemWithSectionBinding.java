/*
 * Exposes a ConstraintLayout root, an action button, a title text view and a nested
 * SectionContainerBinding as one object. Callers reach the section's own views through section
 * rather than through fields here.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemWithSectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    /**
     * Held as a binding, not a view, so the nested section keeps its own fields and its own
     * getRoot.
     */
    public final SectionContainerBinding section;
    public final AppCompatTextView titleText;

    public ItemWithSectionBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, SectionContainerBinding sectionContainerBinding, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.actionButton = materialButton;
        this.section = sectionContainerBinding;
        this.titleText = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
