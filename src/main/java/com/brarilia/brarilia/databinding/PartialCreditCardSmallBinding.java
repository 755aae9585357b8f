/*
 * Keeps the image, brand and number views of the partial_credit_card_small layout. These are the
 * same ids PartialCreditCardBinding looks up first, without its status badge and payment type.
 * inflate creates the views and passes the root to bind, which checks each id and only then builds
 * the binding.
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

public final class PartialCreditCardSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageCreditCard;

  @NonNull
  public final AppCompatTextView textCreditCardBrand;

  @NonNull
  public final AppCompatTextView textCreditCardNumber;

  private PartialCreditCardSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageCreditCard, @NonNull AppCompatTextView textCreditCardBrand,
      @NonNull AppCompatTextView textCreditCardNumber) {
    this.rootView = rootView;
    this.imageCreditCard = imageCreditCard;
    this.textCreditCardBrand = textCreditCardBrand;
    this.textCreditCardNumber = textCreditCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCreditCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCreditCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.partial_credit_card_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCreditCardSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order image, brand, number, and the first missing view ends the block with
    // id set to it. Example: if only textCreditCardNumber is missing, two lookups succeed and the
    // message names textCreditCardNumber.
    missingId: {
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

      // The cast assumes the layout root is a ConstraintLayout. bind called on any other view type
      // throws ClassCastException, but only after all lookups succeed.
      return new PartialCreditCardSmallBinding((ConstraintLayout) rootView, imageCreditCard,
          textCreditCardBrand, textCreditCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
