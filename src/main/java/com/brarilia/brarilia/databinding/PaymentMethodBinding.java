/*
 * Holds typed references to one payment-method carousel item, inflated from
 * item_carousel_payment_method. inflate is the only factory. It inflates the layout, looks up
 * fourteen children in a fixed order and throws a NullPointerException naming the first one
 * missing. Two of those children are wrapped in nested bindings: the multiplier badge through
 * MultiplierBadgeBinding.bind, and the section dots through a LinearContainerBinding constructor.
 * Callers then fill the text and image fields and attach getRoot to their container themselves.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView badgePrimary;

  /**
   * Typed as plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View cardSelector;

  @NonNull
  public final AppCompatImageView imageCreditCard;

  /**
   * A nested binding over the multiplier_badge child. Its views are reached through this object.
   */
  @NonNull
  public final MultiplierBadgeBinding multiplierBadge;

  /**
   * A ConstraintLayout nested inside the root, stored as a view rather than wrapped in a binding.
   */
  @NonNull
  public final ConstraintLayout ownerInfo;

  /**
   * Wraps the section_dots child, which must be a LinearLayoutCompat.
   */
  @NonNull
  public final LinearContainerBinding sectionDots;

  /**
   * Typed as plain View, so any view class in the layout fits.
   */
  @NonNull
  public final View sectionTop;

  @NonNull
  public final AppCompatTextView textBalance;

  @NonNull
  public final AppCompatTextView textBrand;

  @NonNull
  public final AppCompatTextView textEndDigits;

  @NonNull
  public final AppCompatTextView textFee;

  @NonNull
  public final AppCompatTextView textRemainingLimit;

  @NonNull
  public final AppCompatTextView textRemainingLimitTitle;

  @NonNull
  public final AppCompatTextView textType;

  public PaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView badgePrimary, @NonNull View cardSelector,
      @NonNull AppCompatImageView imageCreditCard,
      @NonNull MultiplierBadgeBinding multiplierBadge, @NonNull ConstraintLayout ownerInfo,
      @NonNull LinearContainerBinding sectionDots, @NonNull View sectionTop,
      @NonNull AppCompatTextView textBalance, @NonNull AppCompatTextView textBrand,
      @NonNull AppCompatTextView textEndDigits, @NonNull AppCompatTextView textFee,
      @NonNull AppCompatTextView textRemainingLimit,
      @NonNull AppCompatTextView textRemainingLimitTitle,
      @NonNull AppCompatTextView textType) {
    this.rootView = rootView;
    this.badgePrimary = badgePrimary;
    this.cardSelector = cardSelector;
    this.imageCreditCard = imageCreditCard;
    this.multiplierBadge = multiplierBadge;
    this.ownerInfo = ownerInfo;
    this.sectionDots = sectionDots;
    this.sectionTop = sectionTop;
    this.textBalance = textBalance;
    this.textBrand = textBrand;
    this.textEndDigits = textEndDigits;
    this.textFee = textFee;
    this.textRemainingLimit = textRemainingLimit;
    this.textRemainingLimitTitle = textRemainingLimitTitle;
    this.textType = textType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null, and the returned root is never attached to it. Callers add getRoot to a
   * container themselves.
   */
  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attach=false keeps the view detached while still letting a non-null parent supply layout
    // params.
    View root = inflater.inflate(R.layout.item_carousel_payment_method, parent, false);
    int id;
    // Each null lookup breaks out of this block with id set to the view just sought. The message
    // below therefore names the first missing child in lookup order, from badge_primary to
    // text_type.
    missingId: {
      id = R.id.badge_primary;
      AppCompatTextView badgePrimary = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (badgePrimary == null) {
        break missingId;
      }

      id = R.id.card_selector;
      View cardSelector = ViewBindings.findChildViewById(root, id);
      if (cardSelector == null) {
        break missingId;
      }

      id = R.id.image_credit_card;
      AppCompatImageView imageCreditCard = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageCreditCard == null) {
        break missingId;
      }

      id = R.id.multiplier_badge;
      View multiplierBadge = ViewBindings.findChildViewById(root, id);
      if (multiplierBadge == null) {
        break missingId;
      }
      // Runs only after multiplier_badge was found, so bind never receives null. Anything it
      // throws propagates out of inflate.
      MultiplierBadgeBinding binding_multiplierBadge = MultiplierBadgeBinding.bind(multiplierBadge);

      id = R.id.owner_info;
      ConstraintLayout ownerInfo = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (ownerInfo == null) {
        break missingId;
      }

      id = R.id.section_dots;
      View sectionDots = ViewBindings.findChildViewById(root, id);
      if (sectionDots == null) {
        break missingId;
      }
      // Casts the found child to LinearLayoutCompat. A different view class throws
      // ClassCastException here instead of the missing-view error.
      LinearContainerBinding binding_sectionDots =
          new LinearContainerBinding((LinearLayoutCompat) sectionDots);

      id = R.id.section_top;
      View sectionTop = ViewBindings.findChildViewById(root, id);
      if (sectionTop == null) {
        break missingId;
      }

      id = R.id.text_balance;
      AppCompatTextView textBalance = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.text_brand;
      AppCompatTextView textBrand = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textBrand == null) {
        break missingId;
      }

      id = R.id.text_end_digits;
      AppCompatTextView textEndDigits = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textEndDigits == null) {
        break missingId;
      }

      id = R.id.text_fee;
      AppCompatTextView textFee = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textFee == null) {
        break missingId;
      }

      id = R.id.text_remaining_limit;
      AppCompatTextView textRemainingLimit = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textRemainingLimit == null) {
        break missingId;
      }

      id = R.id.text_remaining_limit_title;
      AppCompatTextView textRemainingLimitTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textRemainingLimitTitle == null) {
        break missingId;
      }

      id = R.id.text_type;
      AppCompatTextView textType = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // fourteen children were found.
      return new PaymentMethodBinding((ConstraintLayout) root, badgePrimary, cardSelector,
          imageCreditCard, binding_multiplierBadge, ownerInfo, binding_sectionDots, sectionTop,
          textBalance, textBrand, textEndDigits, textFee, textRemainingLimit,
          textRemainingLimitTitle, textType);
    }
    // The name has the form package:type/entry, so a missing fee text gives a message ending in
    // ":id/text_fee".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
