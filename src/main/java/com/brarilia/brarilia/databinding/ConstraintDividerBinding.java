/*
 * Groups a ConstraintLayout and two divider views into one ViewBinding. The constructor stores the
 * three references as given, and getRoot hands back the layout.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintDividerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final View firstDivider;

    public final View secondDivider;

    public ConstraintDividerBinding(
            ConstraintLayout root, View firstDivider, View secondDivider) {
        this.root = root;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    /**
     * Returns the layout passed to the constructor, never a new view.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
