/*
 * Wraps the checkout item layout: a ConstraintLayout root holding a star image and an included
 * payment method section. bind finds both children by id, then delegates the section to
 * PartialCreditCardBinding.bind, so its inner views are reached through a nested binding rather
 * than through fields here. A missing child makes bind throw with the first absent id's name.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemCheckoutItemModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageStar;

  /**
   * Nested binding for the included layout; its root is the view found under
   * R.id.sectionPaymentMethod.
   */
  @NonNull
  public final PartialCreditCardBinding sectionPaymentMethod;

  private ItemCheckoutItemModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageStar,
      @NonNull PartialCreditCardBinding sectionPaymentMethod) {
    this.rootView = rootView;
    this.imageStar = imageStar;
    this.sectionPaymentMethod = sectionPaymentMethod;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutItemModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageStar;
      AppCompatImageView imageStar = rootView.findViewById(id);
      if (imageStar == null) {
        break missingId;
      }

      id = R.id.sectionPaymentMethod;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View sectionPaymentMethod = rootView.findViewById(id);
      if (sectionPaymentMethod == null) {
        break missingId;
      }
      // Runs only after the section view is confirmed non-null, so the nested bind always gets a
      // real view; anything it throws is not caught here.
      PartialCreditCardBinding binding_sectionPaymentMethod = PartialCreditCardBinding.bind(sectionPaymentMethod);

      return new ItemCheckoutItemModelBinding((ConstraintLayout) rootView, imageStar,
          binding_sectionPaymentMethod);
    }
    // Reached only through a break, so id holds the one lookup that failed, either imageStar or
    // sectionPaymentMethod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
