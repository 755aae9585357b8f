/*
 * Holds a ScrollView root with a MaterialButton and two LinearLayout sections, all passed to the
 * constructor. getRoot returns the ScrollView, so a caller that adds this binding to a parent adds
 * the scrolling container, not its sections.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollContentBinding implements ViewBinding {
    public final MaterialButton button;
    public final LinearLayout leftSection;
    public final LinearLayout rightSection;
    public final ScrollView rootView;

    public ScrollContentBinding(ScrollView rootView, MaterialButton button, LinearLayout leftSection, LinearLayout rightSection) {
        this.rootView = rootView;
        this.button = button;
        this.leftSection = leftSection;
        this.rightSection = rightSection;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
