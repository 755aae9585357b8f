/*
 * Holds an icon image, a title text and an inner ConstraintLayout for text, all inside a
 * ConstraintLayout root. Only the constructor fills them, so the caller must find each view first;
 * getRoot returns the outer root, not layoutText.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageLayoutTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageIcon;

    /**
     * A second ConstraintLayout distinct from rootView; textTitle is stored on its own rather than
     * taken from it.
     */
    @NonNull
    public final ConstraintLayout layoutText;

    @NonNull
    public final AppCompatTextView textTitle;

    public ImageLayoutTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageIcon, @NonNull ConstraintLayout layoutText, @NonNull AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.layoutText = layoutText;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
