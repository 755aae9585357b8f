/*
 * Binds the payment-method selector screen. Its ConstraintLayout root holds included sections for
 * frequently asked questions, a circular loading indicator and the payment-methods content, plus a
 * change-payment-method text and a toolbar. Either inflate overload inflates the layout and ends
 * in bind, and bind may also take a tree the caller already has. bind checks the five ids in the
 * order FAQ, loading, payment methods, text, toolbar, turning each included section into its own
 * binding as it goes, and builds the result only when all five are present.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ActivityMasterPaymentSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three of the five public fields are bindings of included layouts; only the text view and the
   * toolbar are direct views.
   */
  @NonNull
  public final PartialFrequentlyAskedQuestionsBinding sectionFAQ;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding sectionLoading;

  @NonNull
  public final PartialMasterPaymentSelectorContentBinding sectionPaymentMethods;

  @NonNull
  public final AppCompatTextView textChangePaymentMethod;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMasterPaymentSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialFrequentlyAskedQuestionsBinding sectionFAQ,
      @NonNull PartialCircularLoadingIndicatorBinding sectionLoading,
      @NonNull PartialMasterPaymentSelectorContentBinding sectionPaymentMethods,
      @NonNull AppCompatTextView textChangePaymentMethod, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.sectionFAQ = sectionFAQ;
    this.sectionLoading = sectionLoading;
    this.sectionPaymentMethods = sectionPaymentMethods;
    this.textChangePaymentMethod = textChangePaymentMethod;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterPaymentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterPaymentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_master_payment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterPaymentSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves it on the first missing view. For
    // example, when sectionFAQ and sectionLoading resolve but sectionPaymentMethods does not, the
    // error names sectionPaymentMethods, and the text and toolbar are never searched.
    missingId: {
      id = R.id.sectionFAQ;
      View sectionFAQ = rootView.findViewById(id);
      if (sectionFAQ == null) {
        break missingId;
      }
      PartialFrequentlyAskedQuestionsBinding binding_sectionFAQ = PartialFrequentlyAskedQuestionsBinding.bind(sectionFAQ);

      id = R.id.sectionLoading;
      View sectionLoading = rootView.findViewById(id);
      if (sectionLoading == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_sectionLoading = PartialCircularLoadingIndicatorBinding.bind(sectionLoading);

      id = R.id.sectionPaymentMethods;
      View sectionPaymentMethods = rootView.findViewById(id);
      if (sectionPaymentMethods == null) {
        break missingId;
      }
      // The payment-methods binding is made before the text view search, so that section's own
      // required children are checked first.
      PartialMasterPaymentSelectorContentBinding binding_sectionPaymentMethods = PartialMasterPaymentSelectorContentBinding.bind(sectionPaymentMethods);

      id = R.id.textChangePaymentMethod;
      AppCompatTextView textChangePaymentMethod = rootView.findViewById(id);
      if (textChangePaymentMethod == null) {
        break missingId;
      }

      // The toolbar id constant is taken from io.intercom.android.R.
      id = io.intercom.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMasterPaymentSelectorBinding((ConstraintLayout) rootView, binding_sectionFAQ,
          binding_sectionLoading, binding_sectionPaymentMethods, textChangePaymentMethod, toolbar);
    }
    // getResourceName yields the id's full resource name, and the NullPointerException carries it
    // so the missing view can be identified from the message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
