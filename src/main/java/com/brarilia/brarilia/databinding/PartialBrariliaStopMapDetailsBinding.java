/*
 * Binds the stop map details layout: a price indicator section wrapped in its own binding, a
 * separator image and three text views, all under a ConstraintLayout root. bind looks these up in
 * order and throws, naming the first ID not found. If all are found, it passes them to the private
 * constructor. The inflate overloads only create the view tree and delegate to bind.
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
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Binding for R.layout.partial_brarilia_stop_map_details. Each field is set once and is never null
 * after bind succeeds.
 */
public final class PartialBrariliaStopMapDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the PartialPriceIndicatorBinding built from the view under card_prices, so the price
     * views are reached through that binding's fields.
     */
    @NonNull
    public final PartialPriceIndicatorBinding cardPrices;

    @NonNull
    public final AppCompatImageView imageSeparator;

    @NonNull
    public final AppCompatTextView textDistance;

    @NonNull
    public final AppCompatTextView textLocation;

    /**
     * text_truck_stop_name and text_location are also looked up by the transaction details
     * binding; each lookup is confined to its own root, so the shared IDs do not collide.
     */
    @NonNull
    public final AppCompatTextView textTruckStopName;

    private PartialBrariliaStopMapDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PartialPriceIndicatorBinding cardPrices,
            @NonNull AppCompatImageView imageSeparator,
            @NonNull AppCompatTextView textDistance,
            @NonNull AppCompatTextView textLocation,
            @NonNull AppCompatTextView textTruckStopName) {
        this.rootView = rootView;
        this.cardPrices = cardPrices;
        this.imageSeparator = imageSeparator;
        this.textDistance = textDistance;
        this.textLocation = textLocation;
        this.textTruckStopName = textTruckStopName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialBrariliaStopMapDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved at inflation
        // time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialBrariliaStopMapDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.partial_brarilia_stop_map_details, parent, false);
        // parent must be non-null here when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialBrariliaStopMapDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_prices;
            View cardPrices = rootView.findViewById(id);
            if (cardPrices == null) {
                break missingId;
            }
            // Wrapped before image_separator is looked up, so a failure inside the price
            // indicator's bind is raised ahead of any later missing view.
            PartialPriceIndicatorBinding binding_cardPrices = PartialPriceIndicatorBinding.bind(cardPrices);

            id = R.id.image_separator;
            AppCompatImageView imageSeparator = rootView.findViewById(id);
            if (imageSeparator == null) {
                break missingId;
            }

            id = R.id.text_distance;
            AppCompatTextView textDistance = rootView.findViewById(id);
            if (textDistance == null) {
                break missingId;
            }

            id = R.id.text_location;
            AppCompatTextView textLocation = rootView.findViewById(id);
            if (textLocation == null) {
                break missingId;
            }

            id = R.id.text_truck_stop_name;
            AppCompatTextView textTruckStopName = rootView.findViewById(id);
            if (textTruckStopName == null) {
                break missingId;
            }

            // The cast throws a ClassCastException when bind is handed a view that is not a
            // ConstraintLayout.
            return new PartialBrariliaStopMapDetailsBinding((ConstraintLayout) rootView,
                    binding_cardPrices, imageSeparator, textDistance, textLocation,
                    textTruckStopName);
        }
        // Uses id as it stood at the break, which is the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
