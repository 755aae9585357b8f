package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The referral code card with its copy and more-info buttons.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 * Fields named as the sections read them: copyText is text_referral_code.
 */
public final class SectionReferralBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton buttonCopy;
    public final MaterialButton buttonMoreInfo;
    public final ShapeableImageView imageBackground;
    public final AppCompatTextView copyText;

    public SectionReferralBinding(ConstraintLayout rootView, MaterialButton buttonCopy, MaterialButton buttonMoreInfo, ShapeableImageView imageBackground, AppCompatTextView copyText) {
        this.rootView = rootView;
        this.buttonCopy = buttonCopy;
        this.buttonMoreInfo = buttonMoreInfo;
        this.imageBackground = imageBackground;
        this.copyText = copyText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
