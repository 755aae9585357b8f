/*
 * Holds the views of one ConstraintLayout, six image views and a material button, as final fields
 * filled once by the constructor. getRoot exposes the layout.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintImageButtonBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView imageOne;

    public final AppCompatImageView imageTwo;

    public final MaterialButton button;

    public final AppCompatImageView imageThree;

    public final AppCompatImageView imageFour;

    public final AppCompatImageView imageFive;

    public final AppCompatImageView imageSix;

    /**
     * Arguments are taken in position order, with imageOne and imageTwo before the button and
     * imageThree to imageSix after it. All six images share one type, so swapping two still
     * compiles but binds the wrong views.
     */
    public ConstraintImageButtonBinding(
            ConstraintLayout root,
            AppCompatImageView imageOne,
            AppCompatImageView imageTwo,
            MaterialButton button,
            AppCompatImageView imageThree,
            AppCompatImageView imageFour,
            AppCompatImageView imageFive,
            AppCompatImageView imageSix) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.button = button;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
    }

    /**
     * Returns the root layout stored at construction.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
