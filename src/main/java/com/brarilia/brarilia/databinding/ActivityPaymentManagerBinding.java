package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;

/**
 * The views of activity_payment_manager: the toolbar, the payment method lists, the empty state, the change-payment-method note and the loading section.
 */
public final class ActivityPaymentManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LayoutPaymentMethodsBinding paymentManager;

  @NonNull
  public final PartialPaymentMethodsEmptyBinding emptyLayout;

  @NonNull
  public final AppCompatTextView textChangePaymentMethod;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding sectionLoading;

  private ActivityPaymentManagerBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull LayoutPaymentMethodsBinding paymentManager,
      @NonNull PartialPaymentMethodsEmptyBinding emptyLayout,
      @NonNull AppCompatTextView textChangePaymentMethod,
      @NonNull PartialCircularLoadingIndicatorBinding sectionLoading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.paymentManager = paymentManager;
    this.emptyLayout = emptyLayout;
    this.textChangePaymentMethod = textChangePaymentMethod;
    this.sectionLoading = sectionLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentManagerBinding bind(@NonNull View rootView) {
    // The first missing view ends the block, and only its id appears in the error.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.payment_manager;
      View paymentManager = rootView.findViewById(id);
      if (paymentManager == null) {
        break missingId;
      }
      LayoutPaymentMethodsBinding binding_paymentManager = LayoutPaymentMethodsBinding.bind(paymentManager);

      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      PartialPaymentMethodsEmptyBinding binding_emptyLayout = PartialPaymentMethodsEmptyBinding.bind(emptyLayout);

      id = R.id.text_change_payment_method;
      AppCompatTextView textChangePaymentMethod = rootView.findViewById(id);
      if (textChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.section_loading;
      View sectionLoading = rootView.findViewById(id);
      if (sectionLoading == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_sectionLoading = PartialCircularLoadingIndicatorBinding.bind(sectionLoading);

      return new ActivityPaymentManagerBinding((LinearLayout) rootView, toolbar, binding_paymentManager, binding_emptyLayout, textChangePaymentMethod, binding_sectionLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
