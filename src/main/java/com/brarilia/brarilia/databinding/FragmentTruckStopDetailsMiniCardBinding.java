/*
 * Gives typed access to the truck stop mini-card layout, so callers reach each child through a
 * field instead of repeated lookups. inflate builds the tree from
 * R.layout.fragment_truck_stop_details_mini_card and hands its root to bind. bind resolves
 * twenty-five child views by id and passes them, with the root, to the private constructor. Since
 * bind is the only caller of that constructor and returns only when every lookup succeeds, every
 * public field is non-null once an instance exists. If any required id is absent, bind throws
 * instead of returning a partial binding.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * All fields are final and set once in the constructor, so an instance keeps pointing at the same
 * view objects for its whole life; a fresh inflation needs a fresh binding.
 */
public final class FragmentTruckStopDetailsMiniCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final MaterialButton buttonSignUp;

  @NonNull
  public final MaterialButton buttonTopClose;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than finding a
   * child; both fields name one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AppCompatImageView imageArrows;

  @NonNull
  public final AppCompatImageView imageLock;

  @NonNull
  public final AppCompatImageView imageSeparator;

  @NonNull
  public final ConstraintLayout sectionDetails;

  @NonNull
  public final ConstraintLayout sectionPricesComparator;

  @NonNull
  public final View separatorArrows;

  @NonNull
  public final View separatorCard;

  @NonNull
  public final View separatorPrices;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final AppCompatTextView textCity;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textLastUpdated;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final AppCompatTextView textBrariliaLabel;

  @NonNull
  public final AppCompatTextView textOfferPrice;

  @NonNull
  public final AppCompatTextView textRetailLabel;

  @NonNull
  public final AppCompatTextView textRetailPrice;

  @NonNull
  public final AppCompatTextView textSavedAmount;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  @NonNull
  public final AppCompatTextView textUnlockDiscounts;

  private FragmentTruckStopDetailsMiniCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull AppCompatImageButton buttonClose,
      @NonNull MaterialButton buttonSignUp, @NonNull MaterialButton buttonTopClose,
      @NonNull CoordinatorLayout container, @NonNull AppCompatImageView imageArrows,
      @NonNull AppCompatImageView imageLock, @NonNull AppCompatImageView imageSeparator,
      @NonNull ConstraintLayout sectionDetails, @NonNull ConstraintLayout sectionPricesComparator,
      @NonNull View separatorArrows, @NonNull View separatorCard, @NonNull View separatorPrices,
      @NonNull View separatorTop, @NonNull AppCompatTextView textCity,
      @NonNull AppCompatTextView textDistance, @NonNull AppCompatTextView textLastUpdated,
      @NonNull AppCompatTextView textLocation, @NonNull AppCompatTextView textBrariliaLabel,
      @NonNull AppCompatTextView textOfferPrice, @NonNull AppCompatTextView textRetailLabel,
      @NonNull AppCompatTextView textRetailPrice, @NonNull AppCompatTextView textSavedAmount,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textTruckStopName,
      @NonNull AppCompatTextView textUnlockDiscounts) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonClose = buttonClose;
    this.buttonSignUp = buttonSignUp;
    this.buttonTopClose = buttonTopClose;
    this.container = container;
    this.imageArrows = imageArrows;
    this.imageLock = imageLock;
    this.imageSeparator = imageSeparator;
    this.sectionDetails = sectionDetails;
    this.sectionPricesComparator = sectionPricesComparator;
    this.separatorArrows = separatorArrows;
    this.separatorCard = separatorCard;
    this.separatorPrices = separatorPrices;
    this.separatorTop = separatorTop;
    this.textCity = textCity;
    this.textDistance = textDistance;
    this.textLastUpdated = textLastUpdated;
    this.textLocation = textLocation;
    this.textBrariliaLabel = textBrariliaLabel;
    this.textOfferPrice = textOfferPrice;
    this.textRetailLabel = textRetailLabel;
    this.textRetailPrice = textRetailPrice;
    this.textSavedAmount = textSavedAmount;
    this.textTitle = textTitle;
    this.textTruckStopName = textTruckStopName;
    this.textUnlockDiscounts = textUnlockDiscounts;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers need no
   * cast.
   */
  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and stays detached; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTruckStopDetailsMiniCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static FragmentTruckStopDetailsMiniCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent while still returning the inflated root; with true it would return parent
    // instead, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_truck_stop_details_mini_card, parent, false);
    // Attachment happens after inflation, so the root is added to parent once and bind still
    // receives the card's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in a fixed order and stops at the first that is
   * missing. rootView must be a CoordinatorLayout, or the cast before the constructor call throws
   * ClassCastException. A view found under the right id but of another class also throws
   * ClassCastException at its assignment, because findViewById takes its return type from the
   * variable.
   */
  @NonNull
  public static FragmentTruckStopDetailsMiniCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the error code
    // after it; reaching the return inside means all twenty-five children were found.
    missingId: {
      id = R.id.buttonAction;
      MaterialButton buttonAction = rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      AppCompatImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      MaterialButton buttonSignUp = rootView.findViewById(id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.buttonTopClose;
      MaterialButton buttonTopClose = rootView.findViewById(id);
      if (buttonTopClose == null) {
        break missingId;
      }

      // The container is the root itself, not a descendant, so there is nothing to look up or
      // null-check.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.imageArrows;
      AppCompatImageView imageArrows = rootView.findViewById(id);
      if (imageArrows == null) {
        break missingId;
      }

      id = R.id.imageLock;
      AppCompatImageView imageLock = rootView.findViewById(id);
      if (imageLock == null) {
        break missingId;
      }

      // Some ids are snake_case while the field is camelCase, e.g. R.id.image_separator feeds
      // imageSeparator; renaming the id in the layout changes the constant referenced here.
      id = R.id.image_separator;
      AppCompatImageView imageSeparator = rootView.findViewById(id);
      if (imageSeparator == null) {
        break missingId;
      }

      id = R.id.sectionDetails;
      ConstraintLayout sectionDetails = rootView.findViewById(id);
      if (sectionDetails == null) {
        break missingId;
      }

      // Same mapping as above: R.id.section_prices_comparator fills sectionPricesComparator.
      id = R.id.section_prices_comparator;
      ConstraintLayout sectionPricesComparator = rootView.findViewById(id);
      if (sectionPricesComparator == null) {
        break missingId;
      }

      id = R.id.separatorArrows;
      View separatorArrows = rootView.findViewById(id);
      if (separatorArrows == null) {
        break missingId;
      }

      id = R.id.separatorCard;
      View separatorCard = rootView.findViewById(id);
      if (separatorCard == null) {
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

      id = R.id.textCity;
      AppCompatTextView textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textDistance;
      AppCompatTextView textDistance = rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textLastUpdated;
      AppCompatTextView textLastUpdated = rootView.findViewById(id);
      if (textLastUpdated == null) {
        break missingId;
      }

      id = R.id.textLocation;
      AppCompatTextView textLocation = rootView.findViewById(id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_brarilia_label;
      AppCompatTextView textBrariliaLabel = rootView.findViewById(id);
      if (textBrariliaLabel == null) {
        break missingId;
      }

      id = R.id.textOfferPrice;
      AppCompatTextView textOfferPrice = rootView.findViewById(id);
      if (textOfferPrice == null) {
        break missingId;
      }

      id = R.id.text_retail_label;
      AppCompatTextView textRetailLabel = rootView.findViewById(id);
      if (textRetailLabel == null) {
        break missingId;
      }

      id = R.id.textRetailPrice;
      AppCompatTextView textRetailPrice = rootView.findViewById(id);
      if (textRetailPrice == null) {
        break missingId;
      }

      id = R.id.textSavedAmount;
      AppCompatTextView textSavedAmount = rootView.findViewById(id);
      if (textSavedAmount == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTruckStopName;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      id = R.id.textUnlockDiscounts;
      AppCompatTextView textUnlockDiscounts = rootView.findViewById(id);
      if (textUnlockDiscounts == null) {
        break missingId;
      }

      // rootView is cast again here while container holds the same object, so the first and sixth
      // constructor arguments are one view.
      return new FragmentTruckStopDetailsMiniCardBinding((CoordinatorLayout) rootView, buttonAction,
          buttonClose, buttonSignUp, buttonTopClose, container, imageArrows, imageLock,
          imageSeparator, sectionDetails, sectionPricesComparator, separatorArrows, separatorCard,
          separatorPrices, separatorTop, textCity, textDistance, textLastUpdated, textLocation,
          textBrariliaLabel, textOfferPrice, textRetailLabel, textRetailPrice, textSavedAmount,
          textTitle, textTruckStopName, textUnlockDiscounts);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; a layout lacking
    // textCity, for example, reports that id's name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout mismatch at bind time as a NullPointerException, rather than leaving a null
    // field to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
