/*
 * Wraps a LinearLayoutCompat that is both the stored root and the only view referenced; getRoot
 * returns it unchanged.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LinearContainerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
