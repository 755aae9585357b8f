/*
 * Holds a text view and a MaterialButton within a ConstraintLayout root, with no lookup or inflate
 * method of its own.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TextButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final MaterialButton button;

  /**
   * The constructor takes the text view first and the root second. This differs from the field
   * order and from the root-first order of the other bindings here, so callers must pass arguments
   * in exactly this order.
   */
  public TextButtonBinding(@NonNull AppCompatTextView text, @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.text = text;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
