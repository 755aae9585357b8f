/*
 * Binds the checkout payment selector layout. inflate builds the view tree from its layout
 * resource and passes the root to bind. bind finds each required child by ID and keeps the
 * references in final fields. The loading area is an included layout wrapped in a
 * PartialCircularLoadingIndicatorBinding, and the root must be a ConstraintLayout. An absent ID
 * makes bind throw a NullPointerException that carries that ID's resource name.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialFragmentCheckoutPaymentSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonPayments;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final RecyclerView listPaymentMethods;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingPaymentMethods;

  @NonNull
  public final AppCompatTextView textTopTitle;

  @NonNull
  public final View thirdSeparator;

  private PartialFragmentCheckoutPaymentSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull MaterialButton buttonPayments,
      @NonNull View firstSeparator, @NonNull RecyclerView listPaymentMethods,
      @NonNull PartialCircularLoadingIndicatorBinding loadingPaymentMethods,
      @NonNull AppCompatTextView textTopTitle, @NonNull View thirdSeparator) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonPayments = buttonPayments;
    this.firstSeparator = firstSeparator;
    this.listPaymentMethods = listPaymentMethods;
    this.loadingPaymentMethods = loadingPaymentMethods;
    this.textTopTitle = textTopTitle;
    this.thirdSeparator = thirdSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFragmentCheckoutPaymentSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFragmentCheckoutPaymentSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; the explicit addView
    // below does the attaching, and bind gets the inflated root either way.
    View root = inflater.inflate(R.layout.partial_fragment_checkout_payment_selector, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFragmentCheckoutPaymentSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it names the first missing view in
    // this top-to-bottom order.
    missingId: {
      id = R.id.buttonBack;
      AppCompatImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonPayments;
      MaterialButton buttonPayments = rootView.findViewById(id);
      if (buttonPayments == null) {
        break missingId;
      }

      id = R.id.firstSeparator;
      View firstSeparator = rootView.findViewById(id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.listPaymentMethods;
      RecyclerView listPaymentMethods = rootView.findViewById(id);
      if (listPaymentMethods == null) {
        break missingId;
      }

      id = R.id.loadingPaymentMethods;
      View loadingPaymentMethods = rootView.findViewById(id);
      if (loadingPaymentMethods == null) {
        break missingId;
      }
      // The wrapping happens here, between lookups, so this nested bind runs before textTopTitle
      // and thirdSeparator are checked.
      PartialCircularLoadingIndicatorBinding binding_loadingPaymentMethods = PartialCircularLoadingIndicatorBinding.bind(loadingPaymentMethods);

      id = R.id.textTopTitle;
      AppCompatTextView textTopTitle = rootView.findViewById(id);
      if (textTopTitle == null) {
        break missingId;
      }

      id = R.id.thirdSeparator;
      View thirdSeparator = rootView.findViewById(id);
      if (thirdSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PartialFragmentCheckoutPaymentSelectorBinding((ConstraintLayout) rootView,
          buttonBack, buttonPayments, firstSeparator, listPaymentMethods,
          binding_loadingPaymentMethods, textTopTitle, thirdSeparator);
    }
    // Example: a tree without thirdSeparator passes every earlier check and breaks with id equal
    // to R.id.thirdSeparator. The message then ends with a name of the form
    // package:id/thirdSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
