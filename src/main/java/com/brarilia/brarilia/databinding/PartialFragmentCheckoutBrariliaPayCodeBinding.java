/*
 * Exposes the pay-code checkout layout as typed fields: sixteen views found by id under the root,
 * including a constraint Barrier and an ExpandableTextView, plus two nested bindings for the
 * loading indicator and the products section. Both inflate overloads end in bind. bind checks the
 * eighteen ids in a fixed order and hands each included section to its own bind as soon as that
 * section's root is found. The private constructor then copies everything into final fields, so a
 * built instance has no null field and getRoot returns the searched ConstraintLayout.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.brarilia.brarilia.widget.textview.ExpandableTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * Binding for partial_fragment_checkout_brarilia_pay_code. loadingIndicator is a nested binding for
 * an included layout; the other fields are views found directly under the root.
 */
public final class PartialFragmentCheckoutBrariliaPayCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that still sits in the view hierarchy as a View, which
   * is why findViewById can return it like any other child.
   */
  @NonNull
  public final Barrier barrierCodeContent;

  @NonNull
  public final MaterialButton buttonCancelTransaction;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final AppCompatImageView imageCollapse;

  @NonNull
  public final AppCompatImageView imageTruck;

  /**
   * Holds the wrapper built by PartialCircularLoadingIndicatorBinding.bind, not the indicator's
   * root view itself.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final AppCompatTextView textCode;

  @NonNull
  public final AppCompatTextView textShowToCashier;

  @NonNull
  public final AppCompatTextView textTruckStopLocation;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  /**
   * Declared with the app's own ExpandableTextView type, so the view under text_pro_tip_details
   * must be that class; the generic result of findViewById is cast when assigned in bind, and a
   * plain TextView there would throw ClassCastException.
   */
  @NonNull
  public final ExpandableTextView textProTipDetails;

  @NonNull
  public final LinearLayout containerBeforeYouFuel;

  @NonNull
  public final AppCompatTextView textAuthorizedAmount;

  @NonNull
  public final AppCompatTextView textExpirationTimer;

  @NonNull
  public final MaterialButton buttonViewMore;

  /**
   * The second nested binding; bind builds it with
   * PartialBrariliaTransactionDetailsProductsBinding.bind from the view whose id is
   * section_brarilia_products.
   */
  @NonNull
  public final PartialBrariliaTransactionDetailsProductsBinding sectionBrariliaProducts;

  /**
   * Parameter order matches the lookup order in bind. Several neighbouring parameters share the
   * type AppCompatTextView or View, so the argument list at the end of bind must follow this order
   * exactly; a swap would compile and quietly wire the wrong view to a field.
   */
  private PartialFragmentCheckoutBrariliaPayCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCodeContent, @NonNull MaterialButton buttonCancelTransaction,
      @NonNull AppCompatImageButton buttonClose, @NonNull View firstSeparator,
      @NonNull AppCompatImageView imageCollapse, @NonNull AppCompatImageView imageTruck,
      @NonNull PartialCircularLoadingIndicatorBinding loadingIndicator,
      @NonNull View secondSeparator, @NonNull AppCompatTextView textCode,
      @NonNull AppCompatTextView textShowToCashier,
      @NonNull AppCompatTextView textTruckStopLocation,
      @NonNull AppCompatTextView textTruckStopName,
      @NonNull ExpandableTextView textProTipDetails,
      @NonNull LinearLayout containerBeforeYouFuel,
      @NonNull AppCompatTextView textAuthorizedAmount,
      @NonNull AppCompatTextView textExpirationTimer,
      @NonNull MaterialButton buttonViewMore,
      @NonNull PartialBrariliaTransactionDetailsProductsBinding sectionBrariliaProducts) {
    this.rootView = rootView;
    this.barrierCodeContent = barrierCodeContent;
    this.buttonCancelTransaction = buttonCancelTransaction;
    this.buttonClose = buttonClose;
    this.firstSeparator = firstSeparator;
    this.imageCollapse = imageCollapse;
    this.imageTruck = imageTruck;
    this.loadingIndicator = loadingIndicator;
    this.secondSeparator = secondSeparator;
    this.textCode = textCode;
    this.textShowToCashier = textShowToCashier;
    this.textTruckStopLocation = textTruckStopLocation;
    this.textTruckStopName = textTruckStopName;
    this.textProTipDetails = textProTipDetails;
    this.containerBeforeYouFuel = containerBeforeYouFuel;
    this.textAuthorizedAmount = textAuthorizedAmount;
    this.textExpirationTimer = textExpirationTimer;
    this.buttonViewMore = buttonViewMore;
    this.sectionBrariliaProducts = sectionBrariliaProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFragmentCheckoutBrariliaPayCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFragmentCheckoutBrariliaPayCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is this layout's own top view rather than
    // the parent; parent only shapes the layout params. attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.partial_fragment_checkout_brarilia_pay_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFragmentCheckoutBrariliaPayCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The first id checked is the barrier, so a layout missing both the barrier and later views
      // reports the barrier.
      id = R.id.barrier_code_content;
      Barrier barrierCodeContent = rootView.findViewById(id);
      if (barrierCodeContent == null) {
        break missingId;
      }

      id = R.id.button_cancel_transaction;
      MaterialButton buttonCancelTransaction = rootView.findViewById(id);
      if (buttonCancelTransaction == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = rootView.findViewById(id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.image_collapse;
      AppCompatImageView imageCollapse = rootView.findViewById(id);
      if (imageCollapse == null) {
        break missingId;
      }

      id = R.id.image_truck;
      AppCompatImageView imageTruck = rootView.findViewById(id);
      if (imageTruck == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // Fetched as a plain View; the typed wrapper comes from the nested bind on the next line.
      View loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The nested bind runs before the remaining eleven ids are checked, so anything it throws
      // comes out ahead of a later missing view such as text_code.
      PartialCircularLoadingIndicatorBinding bindingLoadingIndicator = PartialCircularLoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.second_separator;
      View secondSeparator = rootView.findViewById(id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.text_code;
      AppCompatTextView textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_show_to_cashier;
      AppCompatTextView textShowToCashier = rootView.findViewById(id);
      if (textShowToCashier == null) {
        break missingId;
      }

      id = R.id.text_truck_stop_location;
      AppCompatTextView textTruckStopLocation = rootView.findViewById(id);
      if (textTruckStopLocation == null) {
        break missingId;
      }

      id = R.id.text_truck_stop_name;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      id = R.id.text_pro_tip_details;
      // The lookup assigns into an ExpandableTextView local, so a view of another class under this
      // id fails here with ClassCastException rather than with the missing-view message.
      ExpandableTextView textProTipDetails = rootView.findViewById(id);
      if (textProTipDetails == null) {
        break missingId;
      }

      id = R.id.container_before_you_fuel;
      LinearLayout containerBeforeYouFuel = rootView.findViewById(id);
      if (containerBeforeYouFuel == null) {
        break missingId;
      }

      id = R.id.text_authorized_amount;
      AppCompatTextView textAuthorizedAmount = rootView.findViewById(id);
      if (textAuthorizedAmount == null) {
        break missingId;
      }

      id = R.id.text_expiration_timer;
      AppCompatTextView textExpirationTimer = rootView.findViewById(id);
      if (textExpirationTimer == null) {
        break missingId;
      }

      id = R.id.button_view_more;
      MaterialButton buttonViewMore = rootView.findViewById(id);
      if (buttonViewMore == null) {
        break missingId;
      }

      id = R.id.section_brarilia_products;
      View sectionBrariliaProducts = rootView.findViewById(id);
      if (sectionBrariliaProducts == null) {
        break missingId;
      }
      // Runs last, after all sixteen plain views are confirmed, so a problem inside the products
      // section surfaces only when the rest of the layout is complete.
      PartialBrariliaTransactionDetailsProductsBinding binding_sectionBrariliaProducts = PartialBrariliaTransactionDetailsProductsBinding.bind(sectionBrariliaProducts);

      // The root cast assumes the layout's top-level element is a ConstraintLayout; the nineteen
      // arguments must stay in the constructor's parameter order.
      return new PartialFragmentCheckoutBrariliaPayCodeBinding((ConstraintLayout) rootView,
          barrierCodeContent, buttonCancelTransaction, buttonClose, firstSeparator, imageCollapse,
          imageTruck, bindingLoadingIndicator, secondSeparator, textCode, textShowToCashier,
          textTruckStopLocation, textTruckStopName, textProTipDetails, containerBeforeYouFuel, textAuthorizedAmount, textExpirationTimer, buttonViewMore, binding_sectionBrariliaProducts);
    }
    // For example, a missing cashier text yields "Missing required view with ID:
    // com.brarilia.brarilia:id/text_show_to_cashier".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
