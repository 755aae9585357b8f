/*
 * Gathers a ConstraintLayout, an icon, a title text and a subtitle text into one ViewBinding whose
 * getRoot returns the layout.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextPairBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Typed as plain ImageView, unlike the AppCompat text fields, so any ImageView subclass fits
     * here.
     */
    public final ImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public ConstraintImageTextPairBinding(
        ConstraintLayout root,
        ImageView iconView,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText)
    {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
