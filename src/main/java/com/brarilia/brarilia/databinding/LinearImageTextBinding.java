/*
 * Holds a LinearLayout with an image view and a text view as one ViewBinding; callers set both
 * through typed fields and attach the layout returned by getRoot.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LinearImageTextBinding implements ViewBinding {

    public final LinearLayout root;

    public final AppCompatImageView image;

    public final AppCompatTextView text;

    public LinearImageTextBinding(
        LinearLayout root,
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
