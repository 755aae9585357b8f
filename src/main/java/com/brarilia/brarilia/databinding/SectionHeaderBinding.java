package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The dashboard header: greeting, credits, card FAQ and the guest's sign-up row.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 * Fields named as the sections read them: itemCashBack is section_credits, errorLayout is section_brarilia_card_faq, footer is section_signup.
 */
public final class SectionHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SectionCreditsBinding itemCashBack;
    public final SectionBrariliaCardFaqBinding errorLayout;
    public final SectionSignupBinding footer;
    public final AppCompatTextView textGreeting;

    public SectionHeaderBinding(ConstraintLayout rootView, SectionCreditsBinding itemCashBack, SectionBrariliaCardFaqBinding errorLayout, SectionSignupBinding footer, AppCompatTextView textGreeting) {
        this.rootView = rootView;
        this.itemCashBack = itemCashBack;
        this.errorLayout = errorLayout;
        this.footer = footer;
        this.textGreeting = textGreeting;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
