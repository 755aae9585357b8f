/*
 * Wraps a bare LinearLayoutCompat as a ViewBinding. The constructor is the only way in, and
 * getRoot returns that layout.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearRootCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LinearRootCardBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
