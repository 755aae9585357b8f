/*
 * Holds a ConstraintLayout root with two MaterialButton references as one ViewBinding; getRoot
 * returns the root, so the whole group is attached or shown as a unit.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintButtonPairBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    /**
     * Only assigns the three fields; nothing here checks for null or that the buttons sit under
     * root.
     */
    public ConstraintButtonPairBinding(
        ConstraintLayout root,
        MaterialButton firstButton,
        MaterialButton secondButton)
    {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
