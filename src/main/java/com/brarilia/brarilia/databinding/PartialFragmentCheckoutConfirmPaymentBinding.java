/*
 * Exposes the payment-confirmation checkout layout as typed fields: three buttons, two separators
 * and six texts found by id, plus nested bindings for the credit card and the loading indicator.
 * Both inflate overloads lead to bind. bind tests thirteen ids in a fixed order, binds each
 * included section as soon as its root is found, and calls the private constructor only after
 * every lookup succeeds. A finished instance therefore has no null field, and getRoot returns the
 * searched ConstraintLayout.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialFragmentCheckoutConfirmPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddPaymentMethod;

  @NonNull
  public final MaterialButton buttonChangePaymentMethod;

  @NonNull
  public final MaterialButton buttonSubmit;

  /**
   * A binding, not a view: bind builds it with PartialCreditCardBinding.bind from the view whose
   * id is card_credit_card.
   */
  @NonNull
  public final PartialCreditCardBinding cardCreditCard;

  @NonNull
  public final View firstSeparator;

  /**
   * Also a nested binding, built by PartialCircularLoadingIndicatorBinding.bind from the view with
   * id loading_indicator.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final AppCompatTextView textGallons;

  @NonNull
  public final AppCompatTextView textGallonsDispensedTitle;

  @NonNull
  public final AppCompatTextView textSaved;

  @NonNull
  public final AppCompatTextView textSavedTitle;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textTotal;

  /**
   * Three MaterialButton parameters and six AppCompatTextView parameters sit next to each other,
   * so the argument list at the end of bind must follow this order exactly; a swap would compile
   * and attach the wrong view to a field.
   */
  private PartialFragmentCheckoutConfirmPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddPaymentMethod,
      @NonNull MaterialButton buttonChangePaymentMethod, @NonNull MaterialButton buttonSubmit,
      @NonNull PartialCreditCardBinding cardCreditCard, @NonNull View firstSeparator,
      @NonNull PartialCircularLoadingIndicatorBinding loadingIndicator,
      @NonNull View secondSeparator, @NonNull AppCompatTextView textGallons,
      @NonNull AppCompatTextView textGallonsDispensedTitle, @NonNull AppCompatTextView textSaved,
      @NonNull AppCompatTextView textSavedTitle, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textTotal) {
    this.rootView = rootView;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.buttonChangePaymentMethod = buttonChangePaymentMethod;
    this.buttonSubmit = buttonSubmit;
    this.cardCreditCard = cardCreditCard;
    this.firstSeparator = firstSeparator;
    this.loadingIndicator = loadingIndicator;
    this.secondSeparator = secondSeparator;
    this.textGallons = textGallons;
    this.textGallonsDispensedTitle = textGallonsDispensedTitle;
    this.textSaved = textSaved;
    this.textSavedTitle = textSavedTitle;
    this.textTitle = textTitle;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFragmentCheckoutConfirmPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; attaching getRoot is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFragmentCheckoutConfirmPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's own root and use parent only for layout
    // params; addView below does the attaching. If attachToParent is true, parent must be
    // non-null, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.partial_fragment_checkout_confirm_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFragmentCheckoutConfirmPaymentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was missing.
      id = R.id.button_add_payment_method;
      MaterialButton buttonAddPaymentMethod = rootView.findViewById(id);
      if (buttonAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.button_change_payment_method;
      MaterialButton buttonChangePaymentMethod = rootView.findViewById(id);
      if (buttonChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.button_submit;
      MaterialButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.card_credit_card;
      // Kept as a plain View only long enough to hand it to the nested bind below.
      View cardCreditCard = rootView.findViewById(id);
      if (cardCreditCard == null) {
        break missingId;
      }
      // Runs before first_separator is looked up, so the card section is bound first; the
      // missing-id message below covers only lookups this method makes itself.
      PartialCreditCardBinding bindingCardCreditCard = PartialCreditCardBinding.bind(cardCreditCard);

      id = R.id.first_separator;
      View firstSeparator = rootView.findViewById(id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Bound right after its null check, so the nested bind never receives null, and anything it
      // throws leaves this method ahead of the text lookups.
      PartialCircularLoadingIndicatorBinding bindingLoadingIndicator = PartialCircularLoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.second_separator;
      View secondSeparator = rootView.findViewById(id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.text_gallons;
      AppCompatTextView textGallons = rootView.findViewById(id);
      if (textGallons == null) {
        break missingId;
      }

      id = R.id.text_gallons_dispensed_title;
      AppCompatTextView textGallonsDispensedTitle = rootView.findViewById(id);
      if (textGallonsDispensedTitle == null) {
        break missingId;
      }

      id = R.id.text_saved;
      AppCompatTextView textSaved = rootView.findViewById(id);
      if (textSaved == null) {
        break missingId;
      }

      id = R.id.text_saved_title;
      AppCompatTextView textSavedTitle = rootView.findViewById(id);
      if (textSavedTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_total;
      AppCompatTextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; otherwise a
      // ClassCastException follows even when all thirteen lookups succeeded.
      return new PartialFragmentCheckoutConfirmPaymentBinding((ConstraintLayout) rootView,
          buttonAddPaymentMethod, buttonChangePaymentMethod, buttonSubmit, bindingCardCreditCard,
          firstSeparator, bindingLoadingIndicator, secondSeparator, textGallons,
          textGallonsDispensedTitle, textSaved, textSavedTitle, textTitle, textTotal);
    }
    // getResourceName turns the integer id back into its package:id/entry form, for example
    // com.brarilia.brarilia:id/text_total when the total text is absent, so the message names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the exception is the only way out of bind when a view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
