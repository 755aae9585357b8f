/*
 * Binds the transaction details layout: two buttons, three separators, a ConstraintLayout Group,
 * an image, two included sections wrapped in their own bindings, and fifteen text views. All of
 * them are held in final fields. inflate creates the view tree and calls bind, which walks the IDs
 * in field order and wraps each included section as soon as it is found. If an ID is missing, bind
 * throws with its resource name. Only when every lookup succeeds does the private constructor run,
 * so no partly bound instance exists.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * Binding for R.layout.partial_brarilia_transaction_details. It holds twenty-four views, two of
 * them nested bindings, and all are non-null once bind returns.
 */
public final class PartialBrariliaTransactionDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed ConstraintLayout because bind casts the view it receives to that
     * class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonSendReceipt;

    @NonNull
    public final MaterialButton buttonViewTruckStop;

    @NonNull
    public final View firstSeparator;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
     * of every view it references, so this one field can show or hide a set of views together.
     */
    @NonNull
    public final Group groupDiscountSection;

    @NonNull
    public final AppCompatImageView imageLocation;

    @NonNull
    public final View secondSeparator;

    /**
     * A nested binding built from the view under section_credit_card by
     * PartialCreditCardSmallBinding.bind, not that view itself.
     */
    @NonNull
    public final PartialCreditCardSmallBinding sectionCreditCard;

    /**
     * Built from the view under sectionFirstTimePromo with PartialExtraDiscountFormBinding. The
     * credits binding uses the same type for sectionDiscount, so both expose the same fields.
     */
    @NonNull
    public final PartialExtraDiscountFormBinding sectionFirstTimePromo;

    @NonNull
    public final AppCompatTextView textCredits;

    @NonNull
    public final AppCompatTextView textCreditsAppliedTitle;

    @NonNull
    public final AppCompatTextView textDate;

    @NonNull
    public final AppCompatTextView textDateTitle;

    @NonNull
    public final AppCompatTextView textDiscount;

    @NonNull
    public final AppCompatTextView textGallons;

    @NonNull
    public final AppCompatTextView textGallonsTitle;

    /**
     * text_location and text_truck_stop_name are also IDs in the stop map details layout; the
     * lookups here are scoped to this root, so they resolve to this layout's views.
     */
    @NonNull
    public final AppCompatTextView textLocation;

    @NonNull
    public final AppCompatTextView textSubtotal;

    @NonNull
    public final AppCompatTextView textSubtotalTitle;

    @NonNull
    public final AppCompatTextView textTotal;

    @NonNull
    public final AppCompatTextView textTotalTitle;

    @NonNull
    public final AppCompatTextView textTransactionId;

    @NonNull
    public final AppCompatTextView textTransactionTitle;

    @NonNull
    public final AppCompatTextView textTruckStopName;

    @NonNull
    public final View thirdSeparator;

    /**
     * Private, and bind is its only caller; arguments are passed positionally, so adding a view
     * means changing the field, this parameter list, the assignments and the call in bind
     * together.
     */
    private PartialBrariliaTransactionDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonSendReceipt,
            @NonNull MaterialButton buttonViewTruckStop,
            @NonNull View firstSeparator,
            @NonNull Group groupDiscountSection,
            @NonNull AppCompatImageView imageLocation,
            @NonNull View secondSeparator,
            @NonNull PartialCreditCardSmallBinding sectionCreditCard,
            @NonNull PartialExtraDiscountFormBinding sectionFirstTimePromo,
            @NonNull AppCompatTextView textCredits,
            @NonNull AppCompatTextView textCreditsAppliedTitle,
            @NonNull AppCompatTextView textDate,
            @NonNull AppCompatTextView textDateTitle,
            @NonNull AppCompatTextView textDiscount,
            @NonNull AppCompatTextView textGallons,
            @NonNull AppCompatTextView textGallonsTitle,
            @NonNull AppCompatTextView textLocation,
            @NonNull AppCompatTextView textSubtotal,
            @NonNull AppCompatTextView textSubtotalTitle,
            @NonNull AppCompatTextView textTotal,
            @NonNull AppCompatTextView textTotalTitle,
            @NonNull AppCompatTextView textTransactionId,
            @NonNull AppCompatTextView textTransactionTitle,
            @NonNull AppCompatTextView textTruckStopName,
            @NonNull View thirdSeparator) {
        this.rootView = rootView;
        this.buttonSendReceipt = buttonSendReceipt;
        this.buttonViewTruckStop = buttonViewTruckStop;
        this.firstSeparator = firstSeparator;
        this.groupDiscountSection = groupDiscountSection;
        this.imageLocation = imageLocation;
        this.secondSeparator = secondSeparator;
        this.sectionCreditCard = sectionCreditCard;
        this.sectionFirstTimePromo = sectionFirstTimePromo;
        this.textCredits = textCredits;
        this.textCreditsAppliedTitle = textCreditsAppliedTitle;
        this.textDate = textDate;
        this.textDateTitle = textDateTitle;
        this.textDiscount = textDiscount;
        this.textGallons = textGallons;
        this.textGallonsTitle = textGallonsTitle;
        this.textLocation = textLocation;
        this.textSubtotal = textSubtotal;
        this.textSubtotalTitle = textSubtotalTitle;
        this.textTotal = textTotal;
        this.textTotalTitle = textTotalTitle;
        this.textTransactionId = textTransactionId;
        this.textTransactionTitle = textTransactionTitle;
        this.textTruckStopName = textTruckStopName;
        this.thirdSeparator = thirdSeparator;
    }

    /**
     * Returns the same view that bind received, the ancestor of every view held in the other
     * fields.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialBrariliaTransactionDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params from the XML stay unresolved until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialBrariliaTransactionDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so that bind gets the inflated root instead of the
        // parent that inflate returns when attaching.
        View root = inflater.inflate(R.layout.partial_brarilia_transaction_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, despite its @Nullable mark,
            // or this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialBrariliaTransactionDetailsBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still holds the ID that failed.
        int id;
        // Every null check breaks out of this block and skips the return. Lookups run in field
        // order and stop at the first miss, so only that ID is reported even if several views are
        // absent.
        missingId: {
            id = R.id.button_send_receipt;
            MaterialButton buttonSendReceipt = rootView.findViewById(id);
            if (buttonSendReceipt == null) {
                break missingId;
            }

            id = R.id.button_view_truck_stop;
            MaterialButton buttonViewTruckStop = rootView.findViewById(id);
            if (buttonViewTruckStop == null) {
                break missingId;
            }

            id = R.id.first_separator;
            View firstSeparator = rootView.findViewById(id);
            if (firstSeparator == null) {
                break missingId;
            }

            id = R.id.group_discount_section;
            // findViewById infers its return type from the assignment, so if the view under this
            // ID is not a Group, a ClassCastException is thrown here instead of the null branch
            // being taken.
            Group groupDiscountSection = rootView.findViewById(id);
            if (groupDiscountSection == null) {
                break missingId;
            }

            id = R.id.imageLocation;
            AppCompatImageView imageLocation = rootView.findViewById(id);
            if (imageLocation == null) {
                break missingId;
            }

            id = R.id.second_separator;
            View secondSeparator = rootView.findViewById(id);
            if (secondSeparator == null) {
                break missingId;
            }

            id = R.id.section_credit_card;
            View sectionCreditCard = rootView.findViewById(id);
            if (sectionCreditCard == null) {
                break missingId;
            }
            // Wrapped before sectionFirstTimePromo is looked up, so an exception from the nested
            // bind is raised ahead of any later missing ID.
            PartialCreditCardSmallBinding binding_sectionCreditCard = PartialCreditCardSmallBinding.bind(sectionCreditCard);

            id = R.id.sectionFirstTimePromo;
            View sectionFirstTimePromo = rootView.findViewById(id);
            if (sectionFirstTimePromo == null) {
                break missingId;
            }
            // Same ordering: the promo section is wrapped before text_credits is looked up.
            PartialExtraDiscountFormBinding binding_sectionFirstTimePromo = PartialExtraDiscountFormBinding.bind(sectionFirstTimePromo);

            id = R.id.text_credits;
            AppCompatTextView textCredits = rootView.findViewById(id);
            if (textCredits == null) {
                break missingId;
            }

            id = R.id.text_credits_applied_title;
            AppCompatTextView textCreditsAppliedTitle = rootView.findViewById(id);
            if (textCreditsAppliedTitle == null) {
                break missingId;
            }

            id = R.id.text_date;
            AppCompatTextView textDate = rootView.findViewById(id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_date_title;
            AppCompatTextView textDateTitle = rootView.findViewById(id);
            if (textDateTitle == null) {
                break missingId;
            }

            id = R.id.textDiscount;
            AppCompatTextView textDiscount = rootView.findViewById(id);
            if (textDiscount == null) {
                break missingId;
            }

            id = R.id.text_gallons;
            AppCompatTextView textGallons = rootView.findViewById(id);
            if (textGallons == null) {
                break missingId;
            }

            id = R.id.text_gallons_title;
            AppCompatTextView textGallonsTitle = rootView.findViewById(id);
            if (textGallonsTitle == null) {
                break missingId;
            }

            id = R.id.text_location;
            AppCompatTextView textLocation = rootView.findViewById(id);
            if (textLocation == null) {
                break missingId;
            }

            id = R.id.text_subtotal;
            AppCompatTextView textSubtotal = rootView.findViewById(id);
            if (textSubtotal == null) {
                break missingId;
            }

            id = R.id.text_subtotal_title;
            AppCompatTextView textSubtotalTitle = rootView.findViewById(id);
            if (textSubtotalTitle == null) {
                break missingId;
            }

            id = R.id.text_total;
            AppCompatTextView textTotal = rootView.findViewById(id);
            if (textTotal == null) {
                break missingId;
            }

            id = R.id.textTotalTitle;
            AppCompatTextView textTotalTitle = rootView.findViewById(id);
            if (textTotalTitle == null) {
                break missingId;
            }

            id = R.id.text_transaction_id;
            AppCompatTextView textTransactionId = rootView.findViewById(id);
            if (textTransactionId == null) {
                break missingId;
            }

            id = R.id.text_transaction_title;
            AppCompatTextView textTransactionTitle = rootView.findViewById(id);
            if (textTransactionTitle == null) {
                break missingId;
            }

            id = R.id.text_truck_stop_name;
            AppCompatTextView textTruckStopName = rootView.findViewById(id);
            if (textTruckStopName == null) {
                break missingId;
            }

            id = R.id.third_separator;
            View thirdSeparator = rootView.findViewById(id);
            if (thirdSeparator == null) {
                break missingId;
            }

            // Reached only after all lookups succeed; the cast throws a ClassCastException if the
            // view given to bind is not a ConstraintLayout.
            return new PartialBrariliaTransactionDetailsBinding((ConstraintLayout) rootView,
                    buttonSendReceipt, buttonViewTruckStop, firstSeparator, groupDiscountSection,
                    imageLocation, secondSeparator, binding_sectionCreditCard,
                    binding_sectionFirstTimePromo, textCredits, textCreditsAppliedTitle, textDate,
                    textDateTitle, textDiscount, textGallons, textGallonsTitle, textLocation,
                    textSubtotal, textSubtotalTitle, textTotal, textTotalTitle, textTransactionId,
                    textTransactionTitle, textTruckStopName, thirdSeparator);
        }
        // getResourceName turns the ID left at the break into its full package:type/entry name;
        // the local variable may share the label's name because labels are a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that name, so a caller catching
        // a narrower exception type will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
