package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The referral tracker's progress part.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 * Fields named as the sections read them: bonusProgress is sectionEarnings.
 */
public final class SectionEarningStepsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final SectionEarningsBinding bonusProgress;

    public SectionEarningStepsBinding(LinearLayout rootView, SectionEarningsBinding bonusProgress) {
        this.rootView = rootView;
        this.bonusProgress = bonusProgress;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
