/*
 * Holds typed references to the views of the partial_truck_stop_details layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by ID in a fixed order, wraps the four included
 * sub-layouts in their own binding classes, and passes everything to the private constructor. A
 * missing view makes bind throw a NullPointerException that names the first absent ID, so an
 * instance only exists when every field was found; the root must also be a ConstraintLayout,
 * because bind casts it.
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

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView;

/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * points at.
 */
public final class PartialTruckStopDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGetDirections;

  @NonNull
  public final AppCompatImageView imageSeparator;

  @NonNull
  public final CustomRecyclerView listAmenities;

  /**
   * Holds a binding for an included sub-layout rather than a single view, as do
   * sectionBrariliaCheckout and sectionSupport; the children are reached through it because its
   * own bind already ran on the view found under this ID.
   */
  @NonNull
  public final PartialCodeExplainerBinding sectionFuelCodeExplainer;

  @NonNull
  public final PartialBrariliaFuelPrepayBinding sectionBrariliaCheckout;

  @NonNull
  public final PartialSupportOptionsBinding sectionSupport;

  @NonNull
  public final AppCompatTextView textAmenities;

  @NonNull
  public final AppCompatTextView textCity;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textDescriptionTitle;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textHelpMessage;

  @NonNull
  public final AppCompatTextView textHelpTitle;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  /** The monthly discounts card, as the rewards tab shows it. */
  @NonNull
  public final RewardsCardBinding layoutMonthlyDiscounts;

  /** The stop's products and prices (the details screen's product adapter). */
  @NonNull
  public final RecyclerView listProducts;

  private PartialTruckStopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGetDirections, @NonNull AppCompatImageView imageSeparator,
      @NonNull CustomRecyclerView listAmenities,
      @NonNull PartialCodeExplainerBinding sectionFuelCodeExplainer,
      @NonNull PartialBrariliaFuelPrepayBinding sectionBrariliaCheckout,
      @NonNull PartialSupportOptionsBinding sectionSupport, @NonNull AppCompatTextView textAmenities,
      @NonNull AppCompatTextView textCity, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textDescriptionTitle, @NonNull AppCompatTextView textDistance,
      @NonNull AppCompatTextView textHelpMessage, @NonNull AppCompatTextView textHelpTitle,
      @NonNull AppCompatTextView textLocation, @NonNull AppCompatTextView textTruckStopName,
      @NonNull RewardsCardBinding layoutMonthlyDiscounts, @NonNull RecyclerView listProducts) {
    this.rootView = rootView;
    this.buttonGetDirections = buttonGetDirections;
    this.imageSeparator = imageSeparator;
    this.listAmenities = listAmenities;
    this.sectionFuelCodeExplainer = sectionFuelCodeExplainer;
    this.sectionBrariliaCheckout = sectionBrariliaCheckout;
    this.sectionSupport = sectionSupport;
    this.textAmenities = textAmenities;
    this.textCity = textCity;
    this.textDescription = textDescription;
    this.textDescriptionTitle = textDescriptionTitle;
    this.textDistance = textDistance;
    this.textHelpMessage = textHelpMessage;
    this.textHelpTitle = textHelpTitle;
    this.textLocation = textLocation;
    this.textTruckStopName = textTruckStopName;
    this.layoutMonthlyDiscounts = layoutMonthlyDiscounts;
    this.listProducts = listProducts;
  }

  /**
   * Returns the layout root, which the caller adds to a hierarchy or sets as content; after
   * inflate with attachToParent true it is already a child of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the caller has to add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static PartialTruckStopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialTruckStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning this layout's own root. With true it would return parent
    // instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.partial_truck_stop_details, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialTruckStopDetailsBinding bind(@NonNull View rootView) {
    // Tracks which lookup is in progress, so after a break it still holds the ID that failed and
    // the error below can name it.
    int id;
    // The labeled block is the single failure exit: each null check breaks out to the throw after
    // it, and only a complete set of views reaches the return inside.
    missingId: {
      // Lookups run in this fixed order, so the first absent ID in it is reported: with both
      // textCity and textDistance missing, the message names textCity.
      id = R.id.buttonGetDirections;
      MaterialButton buttonGetDirections = rootView.findViewById(R.id.buttonGetDirections);
      if (buttonGetDirections == null) {
        break missingId;
      }

      id = R.id.imageSeparator;
      AppCompatImageView imageSeparator = rootView.findViewById(R.id.imageSeparator);
      if (imageSeparator == null) {
        break missingId;
      }

      id = R.id.listAmenities;
      CustomRecyclerView listAmenities = rootView.findViewById(R.id.listAmenities);
      if (listAmenities == null) {
        break missingId;
      }

      id = R.id.sectionFuelCodeExplainer;
      View sectionFuelCodeExplainer = rootView.findViewById(R.id.sectionFuelCodeExplainer);
      if (sectionFuelCodeExplainer == null) {
        break missingId;
      }
      // The nested bind runs at once and may throw its own NullPointerException for a child
      // missing inside the included layout, before any later ID here is checked.
      PartialCodeExplainerBinding binding_sectionFuelCodeExplainer = PartialCodeExplainerBinding.bind(sectionFuelCodeExplainer);

      id = R.id.sectionBrariliaCheckout;
      View sectionBrariliaCheckout = rootView.findViewById(R.id.sectionBrariliaCheckout);
      if (sectionBrariliaCheckout == null) {
        break missingId;
      }
      PartialBrariliaFuelPrepayBinding binding_sectionBrariliaCheckout = PartialBrariliaFuelPrepayBinding.bind(sectionBrariliaCheckout);

      id = R.id.sectionSupport;
      View sectionSupport = rootView.findViewById(R.id.sectionSupport);
      if (sectionSupport == null) {
        break missingId;
      }
      PartialSupportOptionsBinding binding_sectionSupport = PartialSupportOptionsBinding.bind(sectionSupport);

      id = R.id.textAmenities;
      AppCompatTextView textAmenities = rootView.findViewById(R.id.textAmenities);
      if (textAmenities == null) {
        break missingId;
      }

      id = R.id.textCity;
      AppCompatTextView textCity = rootView.findViewById(R.id.textCity);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = rootView.findViewById(R.id.textDescription);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textDescriptionTitle;
      AppCompatTextView textDescriptionTitle = rootView.findViewById(R.id.textDescriptionTitle);
      if (textDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.textDistance;
      AppCompatTextView textDistance = rootView.findViewById(R.id.textDistance);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textHelpMessage;
      AppCompatTextView textHelpMessage = rootView.findViewById(R.id.textHelpMessage);
      if (textHelpMessage == null) {
        break missingId;
      }

      id = R.id.textHelpTitle;
      AppCompatTextView textHelpTitle = rootView.findViewById(R.id.textHelpTitle);
      if (textHelpTitle == null) {
        break missingId;
      }

      id = R.id.textLocation;
      AppCompatTextView textLocation = rootView.findViewById(R.id.textLocation);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textTruckStopName;
      AppCompatTextView textTruckStopName = rootView.findViewById(R.id.textTruckStopName);
      if (textTruckStopName == null) {
        break missingId;
      }

      id = R.id.layoutMonthlyDiscounts;
      View layoutMonthlyDiscounts = rootView.findViewById(id);
      if (layoutMonthlyDiscounts == null) {
        break missingId;
      }
      RewardsCardBinding binding_layoutMonthlyDiscounts = RewardsCardBinding.bind(layoutMonthlyDiscounts);

      id = R.id.listProducts;
      RecyclerView listProducts = rootView.findViewById(id);
      if (listProducts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind only
      // accepts the root of this layout type.
      return new PartialTruckStopDetailsBinding((ConstraintLayout) rootView, buttonGetDirections,
          imageSeparator, listAmenities, binding_sectionFuelCodeExplainer,
          binding_sectionBrariliaCheckout, binding_sectionSupport, textAmenities, textCity,
          textDescription, textDescriptionTitle, textDistance, textHelpMessage, textHelpTitle,
          textLocation, textTruckStopName, binding_layoutMonthlyDiscounts, listProducts);
    }
    // getResourceName turns the int ID into a readable name such as
    // com.brarilia.brarilia:id/textCity for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
