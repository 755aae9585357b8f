package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The root is a ScrollView holding two buttons and a nested RiveRangeListBinding.
 */
public final class ScrollButtonsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * getRoot returns the ScrollView, not the root of this nested binding.
   */
  @NonNull
  public final RiveRangeListBinding rangeLayout;

  public ScrollButtonsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull RiveRangeListBinding rangeLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.rangeLayout = rangeLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
