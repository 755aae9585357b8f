/*
 * Binds the item_master_payment_selector_credit_card layout, whose only required child is
 * sectionCreditCard, exposed as a nested ItemMasterPaymentSelectorMethodBinding. inflate builds
 * the tree and calls bind. bind finds that one child, throws a NullPointerException naming it if
 * it is absent, and then hands the child's own lookups to
 * ItemMasterPaymentSelectorMethodBinding.bind.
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

public final class ItemMasterPaymentSelectorCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the method row's views are reached as sectionCreditCard.imageStar,
   * sectionCreditCard.textEdit and so on.
   */
  @NonNull
  public final ItemMasterPaymentSelectorMethodBinding sectionCreditCard;

  private ItemMasterPaymentSelectorCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMasterPaymentSelectorMethodBinding sectionCreditCard) {
    this.rootView = rootView;
    this.sectionCreditCard = sectionCreditCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterPaymentSelectorCreditCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching through addView happens only when attachToParent is true, which needs a non-null
   * parent. Otherwise the parent only informs inflation.
   */
  @NonNull
  public static ItemMasterPaymentSelectorCreditCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_master_payment_selector_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterPaymentSelectorCreditCardBinding bind(@NonNull View rootView) {
    // With a single lookup the failure path is written inline, without the labeled block.
    View sectionCreditCard = rootView.findViewById(R.id.sectionCreditCard);
    if (sectionCreditCard == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.sectionCreditCard)));
    }
    // That bind throws its own NullPointerException if imageStar, sectionCard, textEdit or
    // textSetPrimary is missing inside this child, so an error from here can name an id in the
    // nested layout.
    ItemMasterPaymentSelectorMethodBinding binding_sectionCreditCard = ItemMasterPaymentSelectorMethodBinding.bind(sectionCreditCard);

    return new ItemMasterPaymentSelectorCreditCardBinding((ConstraintLayout) rootView,
        binding_sectionCreditCard);
  }
}
