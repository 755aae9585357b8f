/*
 * Holds a ConstraintLayout with an icon and two texts as a ViewBinding, returning the layout from
 * getRoot.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextsBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatImageView icon;

    /**
     * Parameters arrive icon first and root last, not in field order, so callers must match this
     * signature; the body assigns each one by name, so the order of assignment has no effect.
     */
    public ConstraintImageTextsBinding(
        AppCompatImageView icon,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText,
        ConstraintLayout root)
    {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
