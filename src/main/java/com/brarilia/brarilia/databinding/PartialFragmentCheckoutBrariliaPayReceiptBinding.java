/*
 * Turns the inflated pay receipt layout into one object whose fields are typed references to its
 * views, two of which are bindings for included layouts. Both inflate overloads end in bind, which
 * also accepts a view that was already inflated elsewhere. bind looks up each required id under
 * the root in a fixed order, wraps the two included sections in their own binding objects, and
 * passes everything to the private constructor. A missing id fails the whole bind with a
 * NullPointerException naming that id, so no field is ever left null.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate; by
 * then every view reference has been checked for null.
 */
public final class PartialFragmentCheckoutBrariliaPayReceiptBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final View firstSeparator;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references, so one call shows or hides a whole block of views.
   */
  @NonNull
  public final Group groupCredits;

  @NonNull
  public final Group groupDiscountSection;

  @NonNull
  public final AppCompatImageView imageCreditCard;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final FrameLayout sectionBackground;

  /**
   * Holds a nested binding rather than a view; the views inside the included layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final PartialCreditCardBinding sectionCreditCard;

  /**
   * Also a nested binding, built from the view found under the sectionFirstTimePromo id.
   */
  @NonNull
  public final PartialExtraDiscountFormBinding sectionFirstTimePromo;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final AppCompatTextView textAuthorizedAmount;

  @NonNull
  public final AppCompatTextView textCreditTitle;

  @NonNull
  public final AppCompatTextView textCredits;

  @NonNull
  public final AppCompatTextView textDiscount;

  @NonNull
  public final AppCompatTextView textGallons;

  @NonNull
  public final AppCompatTextView textGallonsDispensedTitle;

  @NonNull
  public final AppCompatTextView textReceiptTitle;

  @NonNull
  public final AppCompatTextView textSafeCodeTitle;

  @NonNull
  public final AppCompatTextView textSavedAmount;

  @NonNull
  public final AppCompatTextView textSubtotal;

  @NonNull
  public final AppCompatTextView textSubtotalTitle;

  @NonNull
  public final AppCompatTextView textTotal;

  @NonNull
  public final AppCompatTextView textTotalTitle;

  /**
   * Nothing in this class sets an adapter or layout manager on this list, so that has to happen
   * after binding before it can show items.
   */
  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final LinearLayout sectionCharge;

  @NonNull
  public final AppCompatTextView textSurchargeFee;

  @NonNull
  public final AppCompatTextView textTitleSurchargeFee;

  @NonNull
  public final AppCompatTextView textFaq;

  /**
   * Parameters are stored in exactly the order bind passes them, and many share the type
   * AppCompatTextView or View, so swapping two arguments in bind's return would still compile but
   * attach a field to the wrong widget.
   */
  private PartialFragmentCheckoutBrariliaPayReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDone, @NonNull View firstSeparator, @NonNull Group groupCredits,
      @NonNull Group groupDiscountSection, @NonNull AppCompatImageView imageCreditCard,
      @NonNull View secondSeparator, @NonNull FrameLayout sectionBackground,
      @NonNull PartialCreditCardBinding sectionCreditCard,
      @NonNull PartialExtraDiscountFormBinding sectionFirstTimePromo, @NonNull View separatorTop,
      @NonNull AppCompatTextView textAuthorizedAmount, @NonNull AppCompatTextView textCreditTitle,
      @NonNull AppCompatTextView textCredits, @NonNull AppCompatTextView textDiscount,
      @NonNull AppCompatTextView textGallons,
      @NonNull AppCompatTextView textGallonsDispensedTitle,
      @NonNull AppCompatTextView textReceiptTitle,
      @NonNull AppCompatTextView textSafeCodeTitle, @NonNull AppCompatTextView textSavedAmount,
      @NonNull AppCompatTextView textSubtotal, @NonNull AppCompatTextView textSubtotalTitle,
      @NonNull AppCompatTextView textTotal, @NonNull AppCompatTextView textTotalTitle,
      @NonNull RecyclerView productsList,
      @NonNull LinearLayout sectionCharge,
      @NonNull AppCompatTextView textSurchargeFee,
      @NonNull AppCompatTextView textTitleSurchargeFee,
      @NonNull AppCompatTextView textFaq) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.firstSeparator = firstSeparator;
    this.groupCredits = groupCredits;
    this.groupDiscountSection = groupDiscountSection;
    this.imageCreditCard = imageCreditCard;
    this.secondSeparator = secondSeparator;
    this.sectionBackground = sectionBackground;
    this.sectionCreditCard = sectionCreditCard;
    this.sectionFirstTimePromo = sectionFirstTimePromo;
    this.separatorTop = separatorTop;
    this.textAuthorizedAmount = textAuthorizedAmount;
    this.textCreditTitle = textCreditTitle;
    this.textCredits = textCredits;
    this.textDiscount = textDiscount;
    this.textGallons = textGallons;
    this.textGallonsDispensedTitle = textGallonsDispensedTitle;
    this.textReceiptTitle = textReceiptTitle;
    this.textSafeCodeTitle = textSafeCodeTitle;
    this.textSavedAmount = textSavedAmount;
    this.textSubtotal = textSubtotal;
    this.textSubtotalTitle = textSubtotalTitle;
    this.textTotal = textTotal;
    this.textTotalTitle = textTotalTitle;
    this.productsList = productsList;
    this.sectionCharge = sectionCharge;
    this.textSurchargeFee = textSurchargeFee;
    this.textTitleSurchargeFee = textTitleSurchargeFee;
    this.textFaq = textFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given; after inflate(inflater) it has no parent until the caller
    // adds it to a hierarchy.
    return rootView;
  }

  @NonNull
  public static PartialFragmentCheckoutBrariliaPayReceiptBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent to inflate against, the inflater cannot build layout parameters for the root
    // from its layout_ attributes; those come from whatever container the root is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFragmentCheckoutBrariliaPayReceiptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving attachToRoot false lets the inflater build layout
    // parameters suited to parent, yet makes it return the layout's own root rather than parent,
    // which is what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.partial_fragment_checkout_brarilia_pay_receipt, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFragmentCheckoutBrariliaPayReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the lookup, so a break out of this labeled block
    // leaves id naming the view that was missing, and no later lookup is made. Example: if
    // first_separator is absent, buttonDone is found, id becomes R.id.first_separator, the null
    // check breaks, and the exception names first_separator.
    missingId: {
      id = R.id.buttonDone;
      // findViewById searches rootView and all its descendants and is cast to the declared type,
      // so a view that has the right id but another class throws ClassCastException instead of
      // breaking out.
      MaterialButton buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = rootView.findViewById(id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.group_credits;
      Group groupCredits = rootView.findViewById(id);
      if (groupCredits == null) {
        break missingId;
      }

      id = R.id.group_discount_section;
      Group groupDiscountSection = rootView.findViewById(id);
      if (groupDiscountSection == null) {
        break missingId;
      }

      id = R.id.imageCreditCard;
      AppCompatImageView imageCreditCard = rootView.findViewById(id);
      if (imageCreditCard == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = rootView.findViewById(id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.section_background;
      FrameLayout sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.sectionCreditCard;
      View sectionCreditCard = rootView.findViewById(id);
      if (sectionCreditCard == null) {
        break missingId;
      }
      // The view found for the include is handed to the nested binding's bind, and only that
      // binding, not the raw view, is kept for the field.
      PartialCreditCardBinding binding_sectionCreditCard = PartialCreditCardBinding.bind(sectionCreditCard);

      id = R.id.sectionFirstTimePromo;
      View sectionFirstTimePromo = rootView.findViewById(id);
      if (sectionFirstTimePromo == null) {
        break missingId;
      }
      PartialExtraDiscountFormBinding binding_sectionFirstTimePromo = PartialExtraDiscountFormBinding.bind(sectionFirstTimePromo);

      id = R.id.separator_top;
      View separatorTop = rootView.findViewById(id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.text_authorized_amount;
      AppCompatTextView textAuthorizedAmount = rootView.findViewById(id);
      if (textAuthorizedAmount == null) {
        break missingId;
      }

      id = R.id.text_credit_title;
      AppCompatTextView textCreditTitle = rootView.findViewById(id);
      if (textCreditTitle == null) {
        break missingId;
      }

      id = R.id.textCredits;
      AppCompatTextView textCredits = rootView.findViewById(id);
      if (textCredits == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      AppCompatTextView textDiscount = rootView.findViewById(id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textGallons;
      AppCompatTextView textGallons = rootView.findViewById(id);
      if (textGallons == null) {
        break missingId;
      }

      id = R.id.text_gallons_dispensed_title;
      AppCompatTextView textGallonsDispensedTitle = rootView.findViewById(id);
      if (textGallonsDispensedTitle == null) {
        break missingId;
      }

      id = R.id.text_receipt_title;
      AppCompatTextView textReceiptTitle = rootView.findViewById(id);
      if (textReceiptTitle == null) {
        break missingId;
      }

      id = R.id.text_safe_code_title;
      AppCompatTextView textSafeCodeTitle = rootView.findViewById(id);
      if (textSafeCodeTitle == null) {
        break missingId;
      }

      id = R.id.textSavedAmount;
      AppCompatTextView textSavedAmount = rootView.findViewById(id);
      if (textSavedAmount == null) {
        break missingId;
      }

      id = R.id.text_subtotal;
      AppCompatTextView textSubtotal = rootView.findViewById(id);
      if (textSubtotal == null) {
        break missingId;
      }

      id = R.id.text_subtotal_title;
      AppCompatTextView textSubtotalTitle = rootView.findViewById(id);
      if (textSubtotalTitle == null) {
        break missingId;
      }

      id = R.id.text_total;
      AppCompatTextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textTotalTitle;
      AppCompatTextView textTotalTitle = rootView.findViewById(id);
      if (textTotalTitle == null) {
        break missingId;
      }

      id = R.id.products_list;
      RecyclerView productsList = rootView.findViewById(id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.section_charge;
      LinearLayout sectionCharge = rootView.findViewById(id);
      if (sectionCharge == null) {
        break missingId;
      }

      id = R.id.text_surcharge_fee;
      AppCompatTextView textSurchargeFee = rootView.findViewById(id);
      if (textSurchargeFee == null) {
        break missingId;
      }

      id = R.id.text_title_surcharge_fee;
      AppCompatTextView textTitleSurchargeFee = rootView.findViewById(id);
      if (textTitleSurchargeFee == null) {
        break missingId;
      }

      id = R.id.text_faq;
      AppCompatTextView textFaq = rootView.findViewById(id);
      if (textFaq == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every id was found.
      return new PartialFragmentCheckoutBrariliaPayReceiptBinding((ConstraintLayout) rootView,
          buttonDone, firstSeparator, groupCredits, groupDiscountSection, imageCreditCard,
          secondSeparator, sectionBackground, binding_sectionCreditCard,
          binding_sectionFirstTimePromo, separatorTop, textAuthorizedAmount, textCreditTitle,
          textCredits, textDiscount, textGallons, textGallonsDispensedTitle, textReceiptTitle,
          textSafeCodeTitle, textSavedAmount, textSubtotal, textSubtotalTitle, textTotal,
          textTotalTitle, productsList, sectionCharge, textSurchargeFee, textTitleSurchargeFee, textFaq);
    }
    // getResourceName yields the full name, e.g. "com.brarilia.brarilia:id/buttonDone", so the
    // message names the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because a complete set of views returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
