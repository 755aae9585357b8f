/*
 * Looks up the views of the fuel prepay layout once and keeps them in final fields, so callers
 * reach each one directly. Both inflate overloads lead into bind. bind checks the required IDs in
 * a fixed order and wraps the two included sections in their own binding classes. Only after all
 * of that does it call the private constructor. If any lookup returns null, bind turns the ID it
 * was seeking into its resource name and throws, so a half-filled binding is never returned.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * Holds direct references to the views of R.layout.partial_brarilia_fuel_prepay, so callers skip
 * repeated lookups. Every public field is set once in the constructor and is never null, because
 * bind throws before construction if any required view is absent.
 */
public final class PartialBrariliaFuelPrepayBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
     * the view it is given to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonCheckout;

    @NonNull
    public final ContentLoadingProgressBar progressAction;

    @NonNull
    public final FrameLayout sectionBackground;

    /**
     * Holds a nested binding, not a plain view: bind wraps the view found under
     * section_bank_upsell with PartialTruckStopBankUpsellBinding.bind, so that section's children
     * are reached through this object's own fields.
     */
    @NonNull
    public final PartialTruckStopBankUpsellBinding sectionBankUpsell;

    @NonNull
    public final ConstraintLayout sectionDirectDebitRibbon;

    /**
     * Same pattern as sectionBankUpsell, wrapping the view found under section_brarilia_credits
     * with PartialBrariliaFuelPrepayCreditsBinding.bind.
     */
    @NonNull
    public final PartialBrariliaFuelPrepayCreditsBinding sectionBrariliaCredits;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast at the use
     * site.
     */
    @NonNull
    public final View sectionPricesInfo;

    @NonNull
    public final View separatorGallons;

    @NonNull
    public final View separatorPrices;

    @NonNull
    public final View separatorTop;

    @NonNull
    public final View separatorTopOptions;

    @NonNull
    public final AppCompatTextView textLastBought;

    @NonNull
    public final AppCompatTextView textLastUpdated;

    @NonNull
    public final AppCompatTextView textBrariliaLabel;

    @NonNull
    public final AppCompatTextView textOfferPrice;

    @NonNull
    public final AppCompatTextView textRetailLabel;

    @NonNull
    public final AppCompatTextView textRetailPrice;

    @NonNull
    public final AppCompatTextView textSavingPerGallon;

    @NonNull
    public final AppCompatTextView titlePurchaseSuggestion;

    private PartialBrariliaFuelPrepayBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonCheckout,
            @NonNull ContentLoadingProgressBar progressAction,
            @NonNull FrameLayout sectionBackground,
            @NonNull PartialTruckStopBankUpsellBinding sectionBankUpsell,
            @NonNull ConstraintLayout sectionDirectDebitRibbon,
            @NonNull PartialBrariliaFuelPrepayCreditsBinding sectionBrariliaCredits,
            @NonNull View sectionPricesInfo,
            @NonNull View separatorGallons,
            @NonNull View separatorPrices,
            @NonNull View separatorTop,
            @NonNull View separatorTopOptions,
            @NonNull AppCompatTextView textLastBought,
            @NonNull AppCompatTextView textLastUpdated,
            @NonNull AppCompatTextView textBrariliaLabel,
            @NonNull AppCompatTextView textOfferPrice,
            @NonNull AppCompatTextView textRetailLabel,
            @NonNull AppCompatTextView textRetailPrice,
            @NonNull AppCompatTextView textSavingPerGallon,
            @NonNull AppCompatTextView titlePurchaseSuggestion) {
        this.rootView = rootView;
        this.buttonCheckout = buttonCheckout;
        this.progressAction = progressAction;
        this.sectionBackground = sectionBackground;
        this.sectionBankUpsell = sectionBankUpsell;
        this.sectionDirectDebitRibbon = sectionDirectDebitRibbon;
        this.sectionBrariliaCredits = sectionBrariliaCredits;
        this.sectionPricesInfo = sectionPricesInfo;
        this.separatorGallons = separatorGallons;
        this.separatorPrices = separatorPrices;
        this.separatorTop = separatorTop;
        this.separatorTopOptions = separatorTopOptions;
        this.textLastBought = textLastBought;
        this.textLastUpdated = textLastUpdated;
        this.textBrariliaLabel = textBrariliaLabel;
        this.textOfferPrice = textOfferPrice;
        this.textRetailLabel = textRetailLabel;
        this.textRetailPrice = textRetailPrice;
        this.textSavingPerGallon = textSavingPerGallon;
        this.titlePurchaseSuggestion = titlePurchaseSuggestion;
    }

    /**
     * Returns the exact view that was passed to bind, which is the ancestor of every view the
     * other fields point at.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the layout params written on the root in the XML are not resolved at
     * inflation time; the container the root is later added to decides its sizing.
     */
    @NonNull
    public static PartialBrariliaFuelPrepayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialBrariliaFuelPrepayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params, but
        // attachToRoot is always false; attaching is done by hand below so that bind receives the
        // inflated root rather than the parent, which inflate would return if it attached.
        View root = inflater.inflate(R.layout.partial_brarilia_fuel_prepay, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null despite its @Nullable mark, or
            // this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialBrariliaFuelPrepayBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed, which the code after the block turns into a name.
        int id;
        // The labeled block is the single exit for every failed lookup: each null check breaks out
        // of it and skips the return. Checks run in field order and stop at the first miss, so if
        // button_checkout and progress_action were both absent, the message would name only
        // button_checkout.
        missingId: {
            id = R.id.button_checkout;
            // findViewById searches rootView and its descendants and returns the first view it
            // meets with that ID, so an ID reused elsewhere in the tree would bind whichever copy
            // is found first.
            MaterialButton buttonCheckout = rootView.findViewById(id);
            if (buttonCheckout == null) {
                break missingId;
            }

            id = R.id.progress_action;
            ContentLoadingProgressBar progressAction = rootView.findViewById(id);
            if (progressAction == null) {
                break missingId;
            }

            id = R.id.section_background;
            FrameLayout sectionBackground = rootView.findViewById(id);
            if (sectionBackground == null) {
                break missingId;
            }

            id = R.id.section_bank_upsell;
            View sectionBankUpsell = rootView.findViewById(id);
            if (sectionBankUpsell == null) {
                break missingId;
            }
            // The included section is wrapped right after its null check and before the remaining
            // lookups, so any exception thrown inside that nested bind propagates ahead of a
            // missing ID further down this list.
            PartialTruckStopBankUpsellBinding binding_sectionBankUpsell = PartialTruckStopBankUpsellBinding.bind(sectionBankUpsell);

            id = R.id.section_direct_debit_ribbon;
            ConstraintLayout sectionDirectDebitRibbon = rootView.findViewById(id);
            if (sectionDirectDebitRibbon == null) {
                break missingId;
            }

            id = R.id.section_brarilia_credits;
            View sectionBrariliaCredits = rootView.findViewById(id);
            if (sectionBrariliaCredits == null) {
                break missingId;
            }
            // The same order applies here: the credits section is wrapped before
            // section_prices_info is looked up.
            PartialBrariliaFuelPrepayCreditsBinding binding_sectionBrariliaCredits = PartialBrariliaFuelPrepayCreditsBinding.bind(sectionBrariliaCredits);

            id = R.id.section_prices_info;
            View sectionPricesInfo = rootView.findViewById(id);
            if (sectionPricesInfo == null) {
                break missingId;
            }

            id = R.id.separator_gallons;
            View separatorGallons = rootView.findViewById(id);
            if (separatorGallons == null) {
                break missingId;
            }

            id = R.id.separator_prices;
            View separatorPrices = rootView.findViewById(id);
            if (separatorPrices == null) {
                break missingId;
            }

            id = R.id.separator_top;
            View separatorTop = rootView.findViewById(id);
            if (separatorTop == null) {
                break missingId;
            }

            id = R.id.separator_top_options;
            View separatorTopOptions = rootView.findViewById(id);
            if (separatorTopOptions == null) {
                break missingId;
            }

            id = R.id.text_last_bought;
            AppCompatTextView textLastBought = rootView.findViewById(id);
            if (textLastBought == null) {
                break missingId;
            }

            id = R.id.text_last_updated;
            AppCompatTextView textLastUpdated = rootView.findViewById(id);
            if (textLastUpdated == null) {
                break missingId;
            }

            id = R.id.text_brarilia_label;
            AppCompatTextView textBrariliaLabel = rootView.findViewById(id);
            if (textBrariliaLabel == null) {
                break missingId;
            }

            id = R.id.text_offer_price;
            AppCompatTextView textOfferPrice = rootView.findViewById(id);
            if (textOfferPrice == null) {
                break missingId;
            }

            id = R.id.text_retail_label;
            AppCompatTextView textRetailLabel = rootView.findViewById(id);
            if (textRetailLabel == null) {
                break missingId;
            }

            id = R.id.text_retail_price;
            AppCompatTextView textRetailPrice = rootView.findViewById(id);
            if (textRetailPrice == null) {
                break missingId;
            }

            id = R.id.text_saving_per_gallon;
            AppCompatTextView textSavingPerGallon = rootView.findViewById(id);
            if (textSavingPerGallon == null) {
                break missingId;
            }

            id = R.id.titlePurchaseSuggestion;
            AppCompatTextView titlePurchaseSuggestion = rootView.findViewById(id);
            if (titlePurchaseSuggestion == null) {
                break missingId;
            }

            // Reached only when every lookup above found a view. The cast throws a
            // ClassCastException if the view handed to bind is not a ConstraintLayout, for example
            // when bind is called on a child instead of the layout's root.
            return new PartialBrariliaFuelPrepayBinding((ConstraintLayout) rootView, buttonCheckout,
                    progressAction, sectionBackground, binding_sectionBankUpsell,
                    sectionDirectDebitRibbon, binding_sectionBrariliaCredits, sectionPricesInfo,
                    separatorGallons, separatorPrices, separatorTop, separatorTopOptions,
                    textLastBought, textLastUpdated, textBrariliaLabel, textOfferPrice,
                    textRetailLabel, textRetailPrice, textSavingPerGallon, titlePurchaseSuggestion);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message. The local variable reuses the label's name, which Java allows because labels
        // live in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so a caller catching a narrower
        // exception type will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
