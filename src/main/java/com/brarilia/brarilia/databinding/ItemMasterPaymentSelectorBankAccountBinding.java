/*
 * Binds item_master_payment_selector_bank_account, a ConstraintLayout root holding two sections,
 * and wraps each section in its own binding type instead of exposing raw views. bind finds each
 * section view by ID and passes it to that type's bind, so callers reach the sections' contents
 * through sectionBankAccount and sectionBankAccountExpired. A missing section view aborts binding
 * with a NullPointerException that names its ID.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemMasterPaymentSelectorBankAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding object built from the view found under
   * R.id.sectionBankAccount, not that view itself.
   */
  @NonNull
  public final ItemMasterPaymentSelectorMethodBinding sectionBankAccount;

  @NonNull
  public final PartialExpiredBankAccountUpsellBinding sectionBankAccountExpired;

  private ItemMasterPaymentSelectorBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMasterPaymentSelectorMethodBinding sectionBankAccount,
      @NonNull PartialExpiredBankAccountUpsellBinding sectionBankAccountExpired) {
    this.rootView = rootView;
    this.sectionBankAccount = sectionBankAccount;
    this.sectionBankAccountExpired = sectionBankAccountExpired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterPaymentSelectorBankAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterPaymentSelectorBankAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the inflated ConstraintLayout for the cast in bind;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_master_payment_selector_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterPaymentSelectorBankAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from either section lookup skips the return and lands on the throw, with id set to
    // the section that was not found.
    missingId: {
      id = R.id.sectionBankAccount;
      View sectionBankAccount = rootView.findViewById(id);
      if (sectionBankAccount == null) {
        break missingId;
      }
      // The first section is wrapped before the second is looked up, so anything this bind call
      // raises surfaces before sectionBankAccountExpired is checked.
      ItemMasterPaymentSelectorMethodBinding binding_sectionBankAccount = ItemMasterPaymentSelectorMethodBinding.bind(sectionBankAccount);

      id = R.id.sectionBankAccountExpired;
      View sectionBankAccountExpired = rootView.findViewById(id);
      if (sectionBankAccountExpired == null) {
        break missingId;
      }
      PartialExpiredBankAccountUpsellBinding binding_sectionBankAccountExpired = PartialExpiredBankAccountUpsellBinding.bind(sectionBankAccountExpired);

      // This is reached only when both sections were found and wrapped; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ItemMasterPaymentSelectorBankAccountBinding((ConstraintLayout) rootView,
          binding_sectionBankAccount, binding_sectionBankAccountExpired);
    }
    // Only the two section IDs reach this message. An exception thrown inside a nested bind call
    // propagates directly and does not pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
