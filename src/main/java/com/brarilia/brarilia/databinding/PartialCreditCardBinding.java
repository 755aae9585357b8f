/*
 * Binds the partial_credit_card layout: a card image and four text views for brand, number, status
 * badge and payment type. Callers get it through inflate, which creates the views and attaches
 * them only when asked, or through bind on an existing tree. Both paths end in the same sequence
 * of id lookups, so an instance exists only when all five views were found.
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

public final class PartialCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageCreditCard;

  @NonNull
  public final AppCompatTextView textCreditCardBrand;

  @NonNull
  public final AppCompatTextView textCreditCardNumber;

  /**
   * The first three lookups use camelCase ids, while this view and textPaymentType use snake_case
   * ids (status_badge, text_payment_type).
   */
  @NonNull
  public final AppCompatTextView statusBadge;

  @NonNull
  public final AppCompatTextView textPaymentType;

  /**
   * Private, so every instance passes through bind's checks. The arguments are stored as given, in
   * the same order as bind's lookups.
   */
  private PartialCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageCreditCard, @NonNull AppCompatTextView textCreditCardBrand,
      @NonNull AppCompatTextView textCreditCardNumber,
      @NonNull AppCompatTextView statusBadge,
      @NonNull AppCompatTextView textPaymentType) {
    this.rootView = rootView;
    this.imageCreditCard = imageCreditCard;
    this.textCreditCardBrand = textCreditCardBrand;
    this.textCreditCardNumber = textCreditCardNumber;
    this.statusBadge = statusBadge;
    this.textPaymentType = textPaymentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.partial_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCreditCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // These first three ids are the same three that PartialCreditCardSmallBinding looks up, so
      // the two layouts share these view ids.
      id = R.id.imageCreditCard;
      AppCompatImageView imageCreditCard = rootView.findViewById(id);
      if (imageCreditCard == null) {
        break missingId;
      }

      id = R.id.textCreditCardBrand;
      AppCompatTextView textCreditCardBrand = rootView.findViewById(id);
      if (textCreditCardBrand == null) {
        break missingId;
      }

      id = R.id.textCreditCardNumber;
      AppCompatTextView textCreditCardNumber = rootView.findViewById(id);
      if (textCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.status_badge;
      AppCompatTextView statusBadge = rootView.findViewById(id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.text_payment_type;
      AppCompatTextView textPaymentType = rootView.findViewById(id);
      if (textPaymentType == null) {
        break missingId;
      }

      return new PartialCreditCardBinding((ConstraintLayout) rootView, imageCreditCard,
          textCreditCardBrand, textCreditCardNumber, statusBadge, textPaymentType);
    }
    // The resource name of the failed id is appended to the fixed prefix to form the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
