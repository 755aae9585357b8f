package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Holds the views of R.layout.fragment_add_payment_method: the back button, the list of payment
 * method kinds to add and the loading indicator.
 */
public final class FragmentAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingCircularIndicator;

  @NonNull
  public final RecyclerView paymentsMethodTypeList;

  private FragmentAddPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton buttonBack,
      @NonNull PartialCircularLoadingIndicatorBinding loadingCircularIndicator,
      @NonNull RecyclerView paymentsMethodTypeList) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.loadingCircularIndicator = loadingCircularIndicator;
    this.paymentsMethodTypeList = paymentsMethodTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentMethodBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.loading_circular_indicator;
      View loadingCircularIndicator = rootView.findViewById(id);
      if (loadingCircularIndicator == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_loadingCircularIndicator = PartialCircularLoadingIndicatorBinding.bind(loadingCircularIndicator);

      id = R.id.payments_method_type_list;
      RecyclerView paymentsMethodTypeList = rootView.findViewById(id);
      if (paymentsMethodTypeList == null) {
        break missingId;
      }

      return new FragmentAddPaymentMethodBinding((LinearLayout) rootView, buttonBack,
          binding_loadingCircularIndicator, paymentsMethodTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
