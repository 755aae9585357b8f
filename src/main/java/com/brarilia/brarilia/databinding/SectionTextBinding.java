/*
 * Bundles a ConstraintLayout root with a nested TruckStopItemBinding and a text view. The nested
 * views are reached through section, not through fields here.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SectionTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot gives the view it wraps.
   */
  @NonNull
  public final TruckStopItemBinding section;

  @NonNull
  public final AppCompatTextView text;

  public SectionTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TruckStopItemBinding section, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.section = section;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
