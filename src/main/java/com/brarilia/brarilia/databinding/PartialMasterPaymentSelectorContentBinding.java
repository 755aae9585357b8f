/*
 * Binds the payment selector content layout, whose root is a ScrollView, to typed fields for its
 * credit card and direct debit sections. bind looks up each child by ID. For
 * sectionBankAccountUpsell it passes the found view to PartialBankUpsellBinding.bind, so that
 * field holds a nested binding for the included section rather than a bare view. Both inflate
 * overloads end in bind, and getRoot returns the ScrollView.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView;

/**
 * getRoot is typed as ScrollView here, so callers get scrolling methods without a cast.
 */
public final class PartialMasterPaymentSelectorContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Barrier barrierBankAccount;

  @NonNull
  public final Barrier barrierCreditCard;

  @NonNull
  public final MaterialButton buttonSetupCreditCard;

  @NonNull
  public final MaterialButton buttonSetupDirectDebit;

  @NonNull
  public final View firstSeparator;

  /**
   * Both list fields are typed as CustomRecyclerView. The layout must use that class under these
   * IDs, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView listBankAccount;

  @NonNull
  public final CustomRecyclerView listCreditCard;

  @NonNull
  public final View secondSeparator;

  /**
   * Holds a nested binding. Callers reach the included section's children through this object's
   * own fields, not through findViewById on this root.
   */
  @NonNull
  public final PartialBankUpsellBinding sectionBankAccountUpsell;

  @NonNull
  public final AppCompatTextView textCreditCardTitle;

  @NonNull
  public final AppCompatTextView textDirectDebitTitle;

  private PartialMasterPaymentSelectorContentBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrierBankAccount, @NonNull Barrier barrierCreditCard,
      @NonNull MaterialButton buttonSetupCreditCard, @NonNull MaterialButton buttonSetupDirectDebit,
      @NonNull View firstSeparator, @NonNull CustomRecyclerView listBankAccount,
      @NonNull CustomRecyclerView listCreditCard, @NonNull View secondSeparator,
      @NonNull PartialBankUpsellBinding sectionBankAccountUpsell,
      @NonNull AppCompatTextView textCreditCardTitle,
      @NonNull AppCompatTextView textDirectDebitTitle) {
    this.rootView = rootView;
    this.barrierBankAccount = barrierBankAccount;
    this.barrierCreditCard = barrierCreditCard;
    this.buttonSetupCreditCard = buttonSetupCreditCard;
    this.buttonSetupDirectDebit = buttonSetupDirectDebit;
    this.firstSeparator = firstSeparator;
    this.listBankAccount = listBankAccount;
    this.listCreditCard = listCreditCard;
    this.secondSeparator = secondSeparator;
    this.sectionBankAccountUpsell = sectionBankAccountUpsell;
    this.textCreditCardTitle = textCreditCardTitle;
    this.textDirectDebitTitle = textDirectDebitTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialMasterPaymentSelectorContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the ScrollView unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialMasterPaymentSelectorContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the ScrollView itself. Parent only
    // supplies layout params, and it is attached by hand when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.partial_master_payment_selector_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialMasterPaymentSelectorContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.barrierBankAccount;
      Barrier barrierBankAccount = rootView.findViewById(id);
      if (barrierBankAccount == null) {
        break missingId;
      }

      id = R.id.barrierCreditCard;
      Barrier barrierCreditCard = rootView.findViewById(id);
      if (barrierCreditCard == null) {
        break missingId;
      }

      id = R.id.buttonSetupCreditCard;
      MaterialButton buttonSetupCreditCard = rootView.findViewById(id);
      if (buttonSetupCreditCard == null) {
        break missingId;
      }

      id = R.id.buttonSetupDirectDebit;
      MaterialButton buttonSetupDirectDebit = rootView.findViewById(id);
      if (buttonSetupDirectDebit == null) {
        break missingId;
      }

      id = R.id.firstSeparator;
      View firstSeparator = rootView.findViewById(id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.listBankAccount;
      CustomRecyclerView listBankAccount = rootView.findViewById(id);
      if (listBankAccount == null) {
        break missingId;
      }

      id = R.id.listCreditCard;
      CustomRecyclerView listCreditCard = rootView.findViewById(id);
      if (listCreditCard == null) {
        break missingId;
      }

      id = R.id.secondSeparator;
      View secondSeparator = rootView.findViewById(id);
      if (secondSeparator == null) {
        break missingId;
      }

      // Found first as a plain View, so the null check covers the included section's root before
      // any nested binding is built from it.
      id = R.id.sectionBankAccountUpsell;
      View sectionBankAccountUpsell = rootView.findViewById(id);
      if (sectionBankAccountUpsell == null) {
        break missingId;
      }
      // Anything PartialBankUpsellBinding.bind throws propagates from here, before the checks for
      // the two title views run. id still holds sectionBankAccountUpsell at this point and is
      // reassigned on the next lookup.
      PartialBankUpsellBinding sectionBankAccountUpsellBinding = PartialBankUpsellBinding.bind(sectionBankAccountUpsell);

      id = R.id.textCreditCardTitle;
      AppCompatTextView textCreditCardTitle = rootView.findViewById(id);
      if (textCreditCardTitle == null) {
        break missingId;
      }

      id = R.id.textDirectDebitTitle;
      AppCompatTextView textDirectDebitTitle = rootView.findViewById(id);
      if (textDirectDebitTitle == null) {
        break missingId;
      }

      // The ScrollView cast comes last, after every child view and the nested binding exist. A
      // root of another class fails here with ClassCastException.
      return new PartialMasterPaymentSelectorContentBinding((ScrollView) rootView, barrierBankAccount,
          barrierCreditCard, buttonSetupCreditCard, buttonSetupDirectDebit, firstSeparator,
          listBankAccount, listCreditCard, secondSeparator, sectionBankAccountUpsellBinding,
          textCreditCardTitle, textDirectDebitTitle);
    }
    // id names the first view that was missing. For example, when listCreditCard is absent, the
    // message names listCreditCard, and none of the later lookups, including the nested bind, has
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
