/*
 * Binds the views of the fragment_checkout layout to typed, final fields. inflate expands the
 * layout unattached and passes its root to bind. bind looks up nine sections by ID and either
 * builds the binding or throws, naming the first ID it could not find. Eight of those sections are
 * included layouts, so each found view is wrapped in its own partial binding. The ninth,
 * sectionBrariliaPayAuthorizationVariant, is kept as a bare FrameLayout. The constructor is
 * private, so a binding can only be obtained through inflate or bind, and every field is set
 * exactly once.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Each instance wraps one inflated view tree, and its fields never change after construction, so
 * every new inflation needs a new binding.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the only field that is not public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialFragmentCheckoutConfirmPaymentBinding sectionConfirmPayment;

  @NonNull
  public final PartialFragmentCheckoutAddPaymentBinding sectionEmptyCreditCard;

  @NonNull
  public final PartialFragmentCheckoutBrariliaPayAuthorizationBinding sectionBrariliaPayAuthorization;

  @NonNull
  public final PartialFragmentCheckoutBrariliaPayCodeBinding sectionBrariliaPayCode;

  @NonNull
  public final PartialFragmentCheckoutBrariliaPayReceiptBinding sectionBrariliaPayReceipt;

  @NonNull
  public final PartialFragmentCheckoutBrariliaPayReservationBinding sectionBrariliaPayReservation;

  @NonNull
  public final PartialFragmentCheckoutPaymentFailureBinding sectionPaymentFailure;

  @NonNull
  public final PartialFragmentCheckoutPaymentSelectorBinding sectionPaymentSelector;

  /**
   * Unlike the other sections, this one is not wrapped in a child binding, so callers get the
   * FrameLayout itself.
   */
  @NonNull
  public final FrameLayout sectionBrariliaPayAuthorizationVariant;

  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialFragmentCheckoutConfirmPaymentBinding sectionConfirmPayment,
      @NonNull PartialFragmentCheckoutAddPaymentBinding sectionEmptyCreditCard,
      @NonNull PartialFragmentCheckoutBrariliaPayAuthorizationBinding sectionBrariliaPayAuthorization,
      @NonNull PartialFragmentCheckoutBrariliaPayCodeBinding sectionBrariliaPayCode,
      @NonNull PartialFragmentCheckoutBrariliaPayReceiptBinding sectionBrariliaPayReceipt,
      @NonNull PartialFragmentCheckoutBrariliaPayReservationBinding sectionBrariliaPayReservation,
      @NonNull PartialFragmentCheckoutPaymentFailureBinding sectionPaymentFailure,
      @NonNull PartialFragmentCheckoutPaymentSelectorBinding sectionPaymentSelector,
      @NonNull FrameLayout sectionBrariliaPayAuthorizationVariant) {
    this.rootView = rootView;
    this.sectionConfirmPayment = sectionConfirmPayment;
    this.sectionEmptyCreditCard = sectionEmptyCreditCard;
    this.sectionBrariliaPayAuthorization = sectionBrariliaPayAuthorization;
    this.sectionBrariliaPayCode = sectionBrariliaPayCode;
    this.sectionBrariliaPayReceipt = sectionBrariliaPayReceipt;
    this.sectionBrariliaPayReservation = sectionBrariliaPayReservation;
    this.sectionPaymentFailure = sectionPaymentFailure;
    this.sectionPaymentSelector = sectionPaymentSelector;
    this.sectionBrariliaPayAuthorizationVariant = sectionBrariliaPayAuthorizationVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips the return. At
    // that point id still holds the ID that just failed.
    missingId: {
      id = R.id.section_confirm_payment;
      // This view is the root of an included layout, so the next step wraps it in that layout's
      // partial binding instead of storing it directly.
      View sectionConfirmPayment = rootView.findViewById(id);
      if (sectionConfirmPayment == null) {
        break missingId;
      }
      PartialFragmentCheckoutConfirmPaymentBinding binding_sectionConfirmPayment = PartialFragmentCheckoutConfirmPaymentBinding.bind(sectionConfirmPayment);

      id = R.id.section_empty_credit_card;
      View sectionEmptyCreditCard = rootView.findViewById(id);
      if (sectionEmptyCreditCard == null) {
        break missingId;
      }
      PartialFragmentCheckoutAddPaymentBinding binding_sectionEmptyCreditCard = PartialFragmentCheckoutAddPaymentBinding.bind(sectionEmptyCreditCard);

      id = R.id.section_brarilia_pay_authorization;
      View sectionBrariliaPayAuthorization = rootView.findViewById(id);
      if (sectionBrariliaPayAuthorization == null) {
        break missingId;
      }
      PartialFragmentCheckoutBrariliaPayAuthorizationBinding binding_sectionBrariliaPayAuthorization = PartialFragmentCheckoutBrariliaPayAuthorizationBinding.bind(sectionBrariliaPayAuthorization);

      id = R.id.section_brarilia_pay_code;
      View sectionBrariliaPayCode = rootView.findViewById(id);
      if (sectionBrariliaPayCode == null) {
        break missingId;
      }
      PartialFragmentCheckoutBrariliaPayCodeBinding binding_sectionBrariliaPayCode = PartialFragmentCheckoutBrariliaPayCodeBinding.bind(sectionBrariliaPayCode);

      id = R.id.section_brarilia_pay_receipt;
      View sectionBrariliaPayReceipt = rootView.findViewById(id);
      if (sectionBrariliaPayReceipt == null) {
        break missingId;
      }
      PartialFragmentCheckoutBrariliaPayReceiptBinding binding_sectionBrariliaPayReceipt = PartialFragmentCheckoutBrariliaPayReceiptBinding.bind(sectionBrariliaPayReceipt);

      id = R.id.section_brarilia_pay_reservation;
      View sectionBrariliaPayReservation = rootView.findViewById(id);
      if (sectionBrariliaPayReservation == null) {
        break missingId;
      }
      PartialFragmentCheckoutBrariliaPayReservationBinding binding_sectionBrariliaPayReservation = PartialFragmentCheckoutBrariliaPayReservationBinding.bind(sectionBrariliaPayReservation);

      id = R.id.section_payment_failure;
      View sectionPaymentFailure = rootView.findViewById(id);
      if (sectionPaymentFailure == null) {
        break missingId;
      }
      PartialFragmentCheckoutPaymentFailureBinding binding_sectionPaymentFailure = PartialFragmentCheckoutPaymentFailureBinding.bind(sectionPaymentFailure);

      id = R.id.section_payment_selector;
      View sectionPaymentSelector = rootView.findViewById(id);
      if (sectionPaymentSelector == null) {
        break missingId;
      }
      PartialFragmentCheckoutPaymentSelectorBinding binding_sectionPaymentSelector = PartialFragmentCheckoutPaymentSelectorBinding.bind(sectionPaymentSelector);

      id = R.id.section_brarilia_pay_authorization_variant;
      // This is the only lookup assigned straight to its final type; the first eight are kept as
      // View and turned into child bindings.
      FrameLayout sectionBrariliaPayAuthorizationVariant = rootView.findViewById(id);
      if (sectionBrariliaPayAuthorizationVariant == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast requires the root given to bind
      // to be a ConstraintLayout; any other type throws ClassCastException.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, binding_sectionConfirmPayment,
          binding_sectionEmptyCreditCard, binding_sectionBrariliaPayAuthorization,
          binding_sectionBrariliaPayCode, binding_sectionBrariliaPayReceipt,
          binding_sectionBrariliaPayReservation, binding_sectionPaymentFailure,
          binding_sectionPaymentSelector, sectionBrariliaPayAuthorizationVariant);
    }
    // Converts the numeric ID to its full resource name. For example, if only
    // section_payment_failure is absent, the first six lookups succeed and the message ends in
    // com.brarilia.brarilia:id/section_payment_failure. Only the first missing ID in lookup order
    // is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
