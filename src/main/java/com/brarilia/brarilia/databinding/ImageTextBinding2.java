/*
 * Holds a shaped preview image and a preview text under a FrameLayout root. There is no bind or
 * inflate: the constructor takes root, image and text in that order, and getRoot returns the
 * FrameLayout, which is the view to attach when showing the preview.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTextBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView imagePreview;

    @NonNull
    public final AppCompatTextView textPreview;

    public ImageTextBinding2(@NonNull FrameLayout rootView, @NonNull ShapeableImageView imagePreview, @NonNull AppCompatTextView textPreview) {
        this.rootView = rootView;
        this.imagePreview = imagePreview;
        this.textPreview = textPreview;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
