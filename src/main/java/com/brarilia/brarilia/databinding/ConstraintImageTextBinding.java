/*
 * Keeps a ConstraintLayout together with one image view and one text view as a ViewBinding, so
 * callers fill the image and text through typed fields and attach the layout through getRoot.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatImageView image;

    public final AppCompatTextView text;

    public ConstraintImageTextBinding(
        ConstraintLayout root,
        AppCompatImageView image,
        AppCompatTextView text)
    {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
