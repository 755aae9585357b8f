/*
 * Binds the layout that PartialBrariliaFuelPrepayBinding wraps as its credits section. That layout
 * is a ConstraintLayout root holding two included sections, each wrapped in its own binding, plus
 * a separator and two text views. inflate hands off to bind, which looks up the five IDs in order
 * and stops at the first one missing, throwing with its resource name. If all five are found, bind
 * builds the instance through the private constructor.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Binding for R.layout.partial_brarilia_fuel_prepay_credits, which is included as
 * sectionBrariliaCredits in the fuel prepay binding. All fields are non-null once bind returns.
 */
public final class PartialBrariliaFuelPrepayCreditsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding built by PartialCreditsBalanceBinding.bind from the view under
     * section_credits, not that view itself.
     */
    @NonNull
    public final PartialCreditsBalanceBinding sectionCredits;

    /**
     * Built the same way from section_discount with PartialExtraDiscountFormBinding, the same type
     * the transaction details binding uses for sectionFirstTimePromo.
     */
    @NonNull
    public final PartialExtraDiscountFormBinding sectionDiscount;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView textDiscountPerGallon;

    @NonNull
    public final AppCompatTextView textNewUserPrice;

    private PartialBrariliaFuelPrepayCreditsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PartialCreditsBalanceBinding sectionCredits,
            @NonNull PartialExtraDiscountFormBinding sectionDiscount,
            @NonNull View separator,
            @NonNull AppCompatTextView textDiscountPerGallon,
            @NonNull AppCompatTextView textNewUserPrice) {
        this.rootView = rootView;
        this.sectionCredits = sectionCredits;
        this.sectionDiscount = sectionDiscount;
        this.separator = separator;
        this.textDiscountPerGallon = textDiscountPerGallon;
        this.textNewUserPrice = textNewUserPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialBrariliaFuelPrepayCreditsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialBrariliaFuelPrepayCreditsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root; parent must be
        // non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.partial_brarilia_fuel_prepay_credits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialBrariliaFuelPrepayCreditsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.section_credits;
            View sectionCredits = rootView.findViewById(id);
            if (sectionCredits == null) {
                break missingId;
            }
            // Wrapping happens at once, so any exception from the nested bind surfaces before
            // section_discount is even looked up.
            PartialCreditsBalanceBinding binding_sectionCredits = PartialCreditsBalanceBinding.bind(sectionCredits);

            id = R.id.section_discount;
            View sectionDiscount = rootView.findViewById(id);
            if (sectionDiscount == null) {
                break missingId;
            }
            PartialExtraDiscountFormBinding binding_sectionDiscount = PartialExtraDiscountFormBinding.bind(sectionDiscount);

            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.text_discount_per_gallon;
            AppCompatTextView textDiscountPerGallon = rootView.findViewById(id);
            if (textDiscountPerGallon == null) {
                break missingId;
            }

            id = R.id.text_new_user_price;
            AppCompatTextView textNewUserPrice = rootView.findViewById(id);
            if (textNewUserPrice == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a ConstraintLayout; when called from
            // the fuel prepay binding, it receives the view found under section_brarilia_credits.
            return new PartialBrariliaFuelPrepayCreditsBinding((ConstraintLayout) rootView,
                    binding_sectionCredits, binding_sectionDiscount, separator,
                    textDiscountPerGallon, textNewUserPrice);
        }
        // id still holds the last ID tried, which is the one that came back null, so the message
        // names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
