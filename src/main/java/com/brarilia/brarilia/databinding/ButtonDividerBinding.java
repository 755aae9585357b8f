/*
 * Bundles a ConstraintLayout root with a MaterialButton and a divider view so callers reach them
 * as fields. Instances come only from the constructor, with no lookup or runtime null check.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * divider is typed as plain View, so any view class fits here.
   */
  @NonNull
  public final View divider;

  public ButtonDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
