/*
 * Holds typed references to a card with a title, subtitle, main image, a custom ArcView at the
 * bottom, and a zipcode row made of a layout, an icon and a text. There is no bind or inflate, so
 * instances come only from the constructor, and getRoot returns the ConstraintLayout root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.widget.ArcView;

public final class ArcCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ArcView arcViewBottom;

    @NonNull
    public final AppCompatImageView imageMain;

    @NonNull
    public final AppCompatTextView textSubtitle;

    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * A ConstraintLayout separate from rootView; zipcodeLocation and zipcodeText are kept as their
     * own fields rather than reached through it.
     */
    @NonNull
    public final ConstraintLayout zipcodeLayout;

    @NonNull
    public final AppCompatImageView zipcodeLocation;

    @NonNull
    public final AppCompatTextView zipcodeText;

    /**
     * textTitle is the second parameter, ahead of arcViewBottom, although its field is declared
     * later; positional callers must follow this parameter order, not the field order.
     */
    public ArcCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textTitle, @NonNull ArcView arcViewBottom, @NonNull AppCompatImageView imageMain, @NonNull AppCompatTextView textSubtitle, @NonNull ConstraintLayout zipcodeLayout, @NonNull AppCompatImageView zipcodeLocation, @NonNull AppCompatTextView zipcodeText) {
        this.rootView = rootView;
        this.arcViewBottom = arcViewBottom;
        this.imageMain = imageMain;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.zipcodeLayout = zipcodeLayout;
        this.zipcodeLocation = zipcodeLocation;
        this.zipcodeText = zipcodeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
