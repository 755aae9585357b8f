package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.widget.textview.SquareTextView;

/**
 * The four referral bonus stages: their done marks, captions and values, and the title.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 * Fields named as the sections read them: firstValue is textFirstValue, fourthValue is textFourthValue, titleText is textRemaining, secondValue is textSecondValue, thirdValue is textThirdValue.
 */
public final class SectionEarningsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatImageView imageFirstDone;
    public final AppCompatImageView imageFourthDone;
    public final AppCompatImageView imageSecondDone;
    public final AppCompatImageView imageThirdDone;
    public final View sectionDivider;
    public final SquareTextView textFirst;
    public final AppCompatTextView firstValue;
    public final SquareTextView textFourth;
    public final AppCompatTextView fourthValue;
    public final AppCompatTextView titleText;
    public final SquareTextView textSecond;
    public final AppCompatTextView secondValue;
    public final SquareTextView textThird;
    public final AppCompatTextView thirdValue;

    public SectionEarningsBinding(LinearLayout rootView, AppCompatImageView imageFirstDone, AppCompatImageView imageFourthDone, AppCompatImageView imageSecondDone, AppCompatImageView imageThirdDone, View sectionDivider, SquareTextView textFirst, AppCompatTextView firstValue, SquareTextView textFourth, AppCompatTextView fourthValue, AppCompatTextView titleText, SquareTextView textSecond, AppCompatTextView secondValue, SquareTextView textThird, AppCompatTextView thirdValue) {
        this.rootView = rootView;
        this.imageFirstDone = imageFirstDone;
        this.imageFourthDone = imageFourthDone;
        this.imageSecondDone = imageSecondDone;
        this.imageThirdDone = imageThirdDone;
        this.sectionDivider = sectionDivider;
        this.textFirst = textFirst;
        this.firstValue = firstValue;
        this.textFourth = textFourth;
        this.fourthValue = fourthValue;
        this.titleText = titleText;
        this.textSecond = textSecond;
        this.secondValue = secondValue;
        this.textThird = textThird;
        this.thirdValue = thirdValue;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
