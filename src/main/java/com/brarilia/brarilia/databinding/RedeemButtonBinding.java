/*
 * Pairs a ConstraintLayout root with one RedeemButton from the app's widget package. The
 * constructor stores both, nothing is looked up here, and getRoot returns the root given.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.widget.RedeemButton;

public final class RedeemButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RedeemButton redeemButton;

  public RedeemButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RedeemButton redeemButton) {
    this.rootView = rootView;
    this.redeemButton = redeemButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
