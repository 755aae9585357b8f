package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an image, a title and a divider under a ConstraintLayout root.
 */
public final class ImageTextDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageMain;

    @NonNull
    public final View textDivider;

    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * Takes textTitle before textDivider, the reverse of the field order. The divider is typed as
     * plain View, so any view passed there is accepted.
     */
    public ImageTextDividerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageMain, @NonNull AppCompatTextView textTitle, @NonNull View textDivider) {
        this.rootView = rootView;
        this.imageMain = imageMain;
        this.textTitle = textTitle;
        this.textDivider = textDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
