/*
 * Wraps the bank upsell layout, keeping its ConstraintLayout root and the single separatorTop
 * view; both inflate overloads end in bind.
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

public final class PartialTruckStopBankUpsellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separatorTop;

  private PartialTruckStopBankUpsellBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separatorTop) {
    this.rootView = rootView;
    this.separatorTop = separatorTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTruckStopBankUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialTruckStopBankUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the layout root is returned for bind. A non-null parent is required
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.partial_truck_stop_bank_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialTruckStopBankUpsellBinding bind(@NonNull View rootView) {
    // With one required view, the lookup needs no labeled block: the failure is handled inline,
    // and the missing name comes straight from R.id.separatorTop.
    View separatorTop = rootView.findViewById(R.id.separatorTop);
    if (separatorTop == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.separatorTop)));
    }

    // The cast requires the layout root to be a ConstraintLayout.
    return new PartialTruckStopBankUpsellBinding((ConstraintLayout) rootView, separatorTop);
  }
}
