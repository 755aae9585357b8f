/*
 * Binds an already-inflated payment card view: bind walks the required children in a fixed order,
 * keeps the ones callers use, and builds the binding only when all are present. If any child is
 * missing, the walk stops at the first gap and throws with that child's resource name, so a
 * returned binding never holds a null field. The section_dots child is not stored as a bare view
 * but wrapped in its own LinearContainerBinding.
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

import com.bumptech.glide.c;
import com.brarilia.brarilia.R;

public final class PaymentCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView primaryPaymentBadge;
    public final AppCompatImageView creditCardImage;
    public final LinearContainerBinding sectionDots;
    public final AppCompatTextView textBrand;
    public final AppCompatTextView textCharge;
    public final AppCompatTextView textEndDigits;
    public final AppCompatTextView textPaymentType;

    /**
     * The four AppCompatTextViews after the dots binding map in order to textBrand, textCharge,
     * textEndDigits and textPaymentType; a swap at a call site compiles but mislabels them.
     */
    public PaymentCardBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, LinearContainerBinding sectionDotsBinding, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        this.root = constraintLayout;
        this.primaryPaymentBadge = appCompatTextView;
        this.creditCardImage = appCompatImageView;
        this.sectionDots = sectionDotsBinding;
        this.textBrand = appCompatTextView2;
        this.textCharge = appCompatTextView3;
        this.textEndDigits = appCompatTextView4;
        this.textPaymentType = appCompatTextView5;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and i is set to the ID about to be
     * searched, so when a check fails the single throw at the end reports exactly that ID.
     */
    public static PaymentCardBinding bind(View view) {
        int i = R.id.badge_primary_payment;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.badge_primary_payment);
        if (appCompatTextView != null) {
            i = R.id.image_credit_card;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_credit_card);
            if (appCompatImageView != null) {
                i = R.id.payment_method_info;
                // payment_method_info is required but not kept: bind checks that it exists and
                // then drops the reference, so removing it from the layout makes bind fail.
                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.payment_method_info)) != null) {
                    i = R.id.section_dots;
                    View sectionDotsView = ViewBindings.findChildViewById(view, R.id.section_dots);
                    if (sectionDotsView != null) {
                        // The cast assumes section_dots is a LinearLayoutCompat; any other view
                        // type there throws ClassCastException instead of the missing-view error.
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) sectionDotsView;
                        // Wrapping the dots container in its own binding lets callers reach it as
                        // sectionDots.
                        LinearContainerBinding sectionDotsBinding = new LinearContainerBinding(linearLayoutCompat);
                        i = R.id.text_brand;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_brand);
                        if (appCompatTextView2 != null) {
                            i = R.id.text_charge;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_charge);
                            if (appCompatTextView3 != null) {
                                i = R.id.text_end_digits;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_end_digits);
                                if (appCompatTextView4 != null) {
                                    i = R.id.text_payment_type;
                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_payment_type);
                                    if (appCompatTextView5 != null) {
                                        // Reached only when all eight lookups succeeded; the root
                                        // cast assumes the top-level view is a ConstraintLayout.
                                        return new PaymentCardBinding((ConstraintLayout) view, appCompatTextView, appCompatImageView, sectionDotsBinding, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if image_credit_card is absent, i still holds R.id.image_credit_card from its
        // assignment just before the lookup, so the message names that ID even though the badge
        // was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
