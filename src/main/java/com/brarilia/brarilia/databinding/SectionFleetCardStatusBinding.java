package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The card shipment steps (ordered, shipped, ready) with the activate button. The four step images are tinted together.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 * Fields named as the sections read them: imageOne is background_ready, imageTwo is background_shipped, imageThree is progress_ready, imageFive is progress_shipped.
 */
public final class SectionFleetCardStatusBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final MaterialButton buttonActivateCard;
    public final AppCompatImageView checkmarkReady;
    public final AppCompatImageView checkmarkShipped;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageFive;

    public SectionFleetCardStatusBinding(ConstraintLayout rootView, AppCompatImageView imageOne, AppCompatImageView imageTwo, MaterialButton buttonActivateCard, AppCompatImageView checkmarkReady, AppCompatImageView checkmarkShipped, AppCompatImageView imageThree, AppCompatImageView imageFive) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.buttonActivateCard = buttonActivateCard;
        this.checkmarkReady = checkmarkReady;
        this.checkmarkShipped = checkmarkShipped;
        this.imageThree = imageThree;
        this.imageFive = imageFive;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
