/*
 * Bundles a MaterialRadioButton root with a second MaterialRadioButton, firstRadio. Instances come
 * only from the constructor.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioPairBinding implements ViewBinding {
  @NonNull
  public final MaterialRadioButton rootView;

  @NonNull
  public final MaterialRadioButton firstRadio;

  /**
   * Both parameters share a type, so swapping them compiles and swaps which radio button getRoot
   * returns.
   */
  public RadioPairBinding(@NonNull MaterialRadioButton rootView,
      @NonNull MaterialRadioButton firstRadio) {
    this.rootView = rootView;
    this.firstRadio = firstRadio;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
