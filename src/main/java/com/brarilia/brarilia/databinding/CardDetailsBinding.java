/*
 * Binds a card layout by searching the root's children for fourteen required views one at a time,
 * nesting a LinearContainerBinding for the dots section, and returns a holder whose fields expose
 * them. Each lookup is guarded, so the first missing id stops the chain and bind throws a
 * NullPointerException naming it. The variable i carries the id of the latest lookup to that
 * throw, which is why every step assigns it before searching. One extra view, bottom_section, is
 * checked but not stored.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class CardDetailsBinding implements ViewBinding {
    public final AppCompatTextView badgePrimary;
    /**
     * Typed as plain View because bind takes divider_bottom without a cast, so any view class at
     * that id is accepted.
     */
    public final View dividerBottom;
    public final AppCompatImageView imageCreditCard;
    public final AppCompatImageView imageMore;
    public final ConstraintLayout rootView;
    /**
     * Wraps the section_dots child, which bind casts to LinearLayoutCompat before passing it to
     * the LinearContainerBinding constructor.
     */
    public final LinearContainerBinding sectionDots;
    public final AppCompatTextView textBalance;
    public final AppCompatTextView textBrand;
    public final AppCompatTextView textCardStatus;
    public final AppCompatTextView textDailyLimit;
    public final AppCompatTextView textEndDigits;
    public final AppCompatTextView textFee;
    public final AppCompatTextView textPaymentType;
    public final AppCompatTextView textRemainingLimit;

    /**
     * Argument order follows bind's call: the root first, then the views in the order they are
     * looked up, with bottom_section left out. Swapping two same-typed text views here would still
     * compile but fill the wrong fields.
     */
    public CardDetailsBinding(ConstraintLayout rootView, AppCompatTextView badgePrimary, View dividerBottom, AppCompatImageView imageCreditCard, AppCompatImageView imageMore, LinearContainerBinding sectionDots, AppCompatTextView textBalance, AppCompatTextView textBrand, AppCompatTextView textCardStatus, AppCompatTextView textDailyLimit, AppCompatTextView textEndDigits, AppCompatTextView textFee, AppCompatTextView textPaymentType, AppCompatTextView textRemainingLimit) {
        this.rootView = rootView;
        this.badgePrimary = badgePrimary;
        this.dividerBottom = dividerBottom;
        this.imageCreditCard = imageCreditCard;
        this.imageMore = imageMore;
        this.sectionDots = sectionDots;
        this.textBalance = textBalance;
        this.textBrand = textBrand;
        this.textCardStatus = textCardStatus;
        this.textDailyLimit = textDailyLimit;
        this.textEndDigits = textEndDigits;
        this.textFee = textFee;
        this.textPaymentType = textPaymentType;
        this.textRemainingLimit = textRemainingLimit;
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches beneath rootView, so the root itself is
     * never matched by these ids. The final cast then requires rootView to be a ConstraintLayout.
     */
    public static CardDetailsBinding bind(View rootView) {
        View view;
        int i = R.id.badge_primary;
        AppCompatTextView badgePrimary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (badgePrimary != null) {
            // If bottom_section is missing, i still holds its id. If only divider_bottom is
            // missing, the assignment inside the condition has already moved i to that id, so the
            // message is right in both cases. A bottom_section that is not a LinearLayout throws
            // ClassCastException instead.
            i = R.id.bottom_section;
            // bottom_section is only required to exist; it is not kept
            if (((LinearLayout) ViewBindings.findChildViewById(rootView, i)) != null && (view = ViewBindings.findChildViewById(rootView, i = R.id.divider_bottom)) != null) {
                i = R.id.image_credit_card;
                AppCompatImageView iconCreditCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (iconCreditCard != null) {
                    i = R.id.image_more;
                    AppCompatImageView iconMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                    if (iconMore != null) {
                        i = R.id.section_dots;
                        View sectionDotsView = ViewBindings.findChildViewById(rootView, i);
                        if (sectionDotsView != null) {
                            // The dots wrapper is built as soon as its view is found, before the
                            // later lookups. If a later view is missing, the wrapper is dropped
                            // along with the exception.
                            LinearContainerBinding sectionDots = new LinearContainerBinding((LinearLayoutCompat) sectionDotsView);
                            i = R.id.text_balance;
                            AppCompatTextView textBalance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                            if (textBalance != null) {
                                i = R.id.text_brand;
                                AppCompatTextView textBrand = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                if (textBrand != null) {
                                    i = R.id.text_card_status;
                                    AppCompatTextView textCardStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textCardStatus != null) {
                                        i = R.id.text_daily_limit;
                                        AppCompatTextView textDailyLimit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textDailyLimit != null) {
                                            i = R.id.text_end_digits;
                                            AppCompatTextView textEndDigits = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (textEndDigits != null) {
                                                i = R.id.text_fee;
                                                AppCompatTextView textFee = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (textFee != null) {
                                                    i = R.id.text_payment_type;
                                                    AppCompatTextView textPaymentType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (textPaymentType != null) {
                                                        i = R.id.text_remaining_limit;
                                                        AppCompatTextView textRemainingLimit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (textRemainingLimit != null) {
                                                            // Reached only when every lookup succeeded; the
                                                            // divider found earlier arrives as view, the third
                                                            // argument.
                                                            return new CardDetailsBinding((ConstraintLayout) rootView, badgePrimary, view, iconCreditCard, iconMore, sectionDots, textBalance, textBrand, textCardStatus, textDailyLimit, textEndDigits, textFee, textPaymentType, textRemainingLimit);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: with every view present except text_fee, i was last set to R.id.text_fee.
        // getResourceName turns it into a name of the form package:id/text_fee, which is appended
        // to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
