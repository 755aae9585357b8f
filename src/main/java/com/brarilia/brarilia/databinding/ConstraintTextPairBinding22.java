/*
 * Holds a ConstraintLayout with two text views as a ViewBinding; getRoot returns the layout so it
 * can be attached while the texts are set through their fields.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextPairBinding22 implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public ConstraintTextPairBinding22(
        ConstraintLayout root,
        AppCompatTextView firstText,
        AppCompatTextView secondText)
    {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
