/*
 * Binds a FrameLayout holding a shapeable image and a text view. The constructor keeps the
 * references unchanged, and getRoot returns the frame.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class FrameImageTextBinding implements ViewBinding {
    public final FrameLayout root;

    public final ShapeableImageView image;

    public final AppCompatTextView text;

    /**
     * No argument is checked, so a null goes straight into its field.
     */
    public FrameImageTextBinding(
            FrameLayout root,
            ShapeableImageView image,
            AppCompatTextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
