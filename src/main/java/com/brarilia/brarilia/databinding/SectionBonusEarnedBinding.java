package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The two texts the referral tracker shows once every bonus is earned.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 * Fields named as the sections read them: firstText is textContinueEarningTitle, secondText is textYouEarnedTitle.
 */
public final class SectionBonusEarnedBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;

    public SectionBonusEarnedBinding(LinearLayout rootView, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
