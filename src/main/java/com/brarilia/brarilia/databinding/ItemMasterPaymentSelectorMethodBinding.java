/*
 * Binds one item_master_payment_selector_method view tree and exposes a star image, a nested
 * PartialCreditCardBinding and two text views. inflate creates the tree and calls bind. bind
 * checks imageStar, sectionCard, textEdit and textSetPrimary in that order. It returns an instance
 * only when all four exist under a ConstraintLayout root. Otherwise it throws a
 * NullPointerException with the first missing id's resource name.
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

public final class ItemMasterPaymentSelectorMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageStar;

  /**
   * Holds the PartialCreditCardBinding built from the sectionCard view, not the view itself.
   */
  @NonNull
  public final PartialCreditCardBinding sectionCard;

  @NonNull
  public final AppCompatTextView textEdit;

  @NonNull
  public final AppCompatTextView textSetPrimary;

  private ItemMasterPaymentSelectorMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageStar, @NonNull PartialCreditCardBinding sectionCard,
      @NonNull AppCompatTextView textEdit, @NonNull AppCompatTextView textSetPrimary) {
    this.rootView = rootView;
    this.imageStar = imageStar;
    this.sectionCard = sectionCard;
    this.textEdit = textEdit;
    this.textSetPrimary = textSetPrimary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterPaymentSelectorMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false, so it can supply layout parameters without
   * attaching. addView attaches the view only when attachToParent is true, and that needs a
   * non-null parent.
   */
  @NonNull
  public static ItemMasterPaymentSelectorMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_master_payment_selector_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterPaymentSelectorMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the id searched. If imageStar is found but
    // sectionCard is not, the error names sectionCard and PartialCreditCardBinding.bind is never
    // called.
    missingId: {
      id = R.id.imageStar;
      AppCompatImageView imageStar = rootView.findViewById(id);
      if (imageStar == null) {
        break missingId;
      }

      id = R.id.sectionCard;
      // Looked up as a plain View because it is only handed to PartialCreditCardBinding.bind and
      // is not stored directly.
      View sectionCard = rootView.findViewById(id);
      if (sectionCard == null) {
        break missingId;
      }
      PartialCreditCardBinding binding_sectionCard = PartialCreditCardBinding.bind(sectionCard);

      id = R.id.textEdit;
      AppCompatTextView textEdit = rootView.findViewById(id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.textSetPrimary;
      AppCompatTextView textSetPrimary = rootView.findViewById(id);
      if (textSetPrimary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMasterPaymentSelectorMethodBinding((ConstraintLayout) rootView, imageStar,
          binding_sectionCard, textEdit, textSetPrimary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
