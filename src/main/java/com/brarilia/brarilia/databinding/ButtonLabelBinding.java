/*
 * Bundles a ConstraintLayout root with a MaterialButton and a label text, all reached as fields.
 * Instances come only from the constructor.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView label;

  /**
   * The label comes first in the parameter list, before the root, unlike the field order. Callers
   * must pass it first.
   */
  public ButtonLabelBinding(@NonNull AppCompatTextView label, @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
