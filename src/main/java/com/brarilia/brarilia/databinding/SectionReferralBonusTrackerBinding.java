package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The referral bonus tracker: the stages in progress or, once all are earned, two texts.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 * Fields named as the sections read them: twoTexts is sectionBonusEarned, progressSection is sectionEarningSteps.
 */
public final class SectionReferralBonusTrackerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton buttonInviteFriend;
    public final View dividerTop;
    public final View sectionBackground;
    public final SectionBonusEarnedBinding twoTexts;
    public final SectionEarningStepsBinding progressSection;

    public SectionReferralBonusTrackerBinding(ConstraintLayout rootView, MaterialButton buttonInviteFriend, View dividerTop, View sectionBackground, SectionBonusEarnedBinding twoTexts, SectionEarningStepsBinding progressSection) {
        this.rootView = rootView;
        this.buttonInviteFriend = buttonInviteFriend;
        this.dividerTop = dividerTop;
        this.sectionBackground = sectionBackground;
        this.twoTexts = twoTexts;
        this.progressSection = progressSection;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
