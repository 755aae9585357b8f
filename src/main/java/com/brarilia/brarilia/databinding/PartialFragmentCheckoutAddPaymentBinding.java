/*
 * Binds the add-payment checkout layout to typed fields, so callers reach its two buttons, image,
 * progress bar, background frame, separator and two texts without doing their own lookups. Both
 * inflate overloads end in bind. bind looks up each view under the root in a fixed order and stops
 * at the first one that is absent; when all are found it hands them to the private constructor. An
 * instance therefore exists only after all eight lookups succeed, and getRoot returns the same
 * ConstraintLayout that was searched.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialFragmentCheckoutAddPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddPayment;

  @NonNull
  public final MaterialButton buttonNotNow;

  @NonNull
  public final AppCompatImageView imageCreditCard;

  @NonNull
  public final ContentLoadingProgressBar progressAddPayment;

  @NonNull
  public final FrameLayout sectionBackground;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final AppCompatTextView textAddPaymentDescription;

  @NonNull
  public final AppCompatTextView textReceiptTitle;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores the references
   * as given and checks nothing, because bind has already rejected every null.
   */
  private PartialFragmentCheckoutAddPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddPayment, @NonNull MaterialButton buttonNotNow,
      @NonNull AppCompatImageView imageCreditCard,
      @NonNull ContentLoadingProgressBar progressAddPayment,
      @NonNull FrameLayout sectionBackground, @NonNull View separatorTop,
      @NonNull AppCompatTextView textAddPaymentDescription,
      @NonNull AppCompatTextView textReceiptTitle) {
    this.rootView = rootView;
    this.buttonAddPayment = buttonAddPayment;
    this.buttonNotNow = buttonNotNow;
    this.imageCreditCard = imageCreditCard;
    this.progressAddPayment = progressAddPayment;
    this.sectionBackground = sectionBackground;
    this.separatorTop = separatorTop;
    this.textAddPaymentDescription = textAddPaymentDescription;
    this.textReceiptTitle = textReceiptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no parent to build layout params from and the root stays
   * detached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static PartialFragmentCheckoutAddPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFragmentCheckoutAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build fitting layout params; attaching is
    // left to addView below, so bind always receives the layout's own root rather than the parent.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.partial_fragment_checkout_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFragmentCheckoutAddPaymentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break the variable id still holds the id
      // that failed.
      id = R.id.button_add_payment;
      MaterialButton buttonAddPayment = rootView.findViewById(id);
      if (buttonAddPayment == null) {
        break missingId;
      }

      id = R.id.button_not_now;
      MaterialButton buttonNotNow = rootView.findViewById(id);
      if (buttonNotNow == null) {
        break missingId;
      }

      id = R.id.image_credit_card;
      AppCompatImageView imageCreditCard = rootView.findViewById(id);
      if (imageCreditCard == null) {
        break missingId;
      }

      id = R.id.progress_add_payment;
      ContentLoadingProgressBar progressAddPayment = rootView.findViewById(id);
      if (progressAddPayment == null) {
        break missingId;
      }

      id = R.id.section_background;
      FrameLayout sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = rootView.findViewById(id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.text_add_payment_description;
      AppCompatTextView textAddPaymentDescription = rootView.findViewById(id);
      if (textAddPaymentDescription == null) {
        break missingId;
      }

      id = R.id.text_receipt_title;
      AppCompatTextView textReceiptTitle = rootView.findViewById(id);
      if (textReceiptTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout, even with every child present.
      return new PartialFragmentCheckoutAddPaymentBinding((ConstraintLayout) rootView,
          buttonAddPayment, buttonNotNow, imageCreditCard, progressAddPayment, sectionBackground,
          separatorTop, textAddPaymentDescription, textReceiptTitle);
    }
    // The name has the form package:id/entry, e.g. "com.brarilia.brarilia:id/button_not_now".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
