/*
 * Wraps a bare FrameLayout as a ViewBinding. getRoot returns that layout, and no children are
 * referenced.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameRootBinding2(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
