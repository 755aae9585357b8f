/*
 * Groups a ConstraintLayout root and one MaterialButton into a ViewBinding, so the button is
 * reached through a typed field and the layout through getRoot.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintButtonBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton button;

    /**
     * Keeps both references as given, with no null or parent check.
     */
    public ConstraintButtonBinding(
        ConstraintLayout root,
        MaterialButton button)
    {
        this.root = root;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
