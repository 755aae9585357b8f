/*
 * Bundles a LinearLayoutCompat root with one MaterialButton. Both are exposed as fields and set
 * once in the constructor.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LinearButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * The root is a LinearLayoutCompat here, not a plain LinearLayout, so callers must pass that
   * type.
   */
  public LinearButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
