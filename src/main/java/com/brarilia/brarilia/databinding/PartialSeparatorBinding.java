/*
 * Wraps the separator layout, whose root is its only bound view; bind looks up no children and
 * accepts any non-null View.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Unlike the other holders, the root is typed as plain View, so bind applies no cast.
 */
public final class PartialSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Private; bind is the only way to get an instance.
   */
  private PartialSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached through addView rather than by the inflater, so bind receives the
    // separator view itself. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.partial_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSeparatorBinding bind(@NonNull View rootView) {
    // Explicit null check, because there is no findViewById call to fail first. Without it, a null
    // root would be stored and would surface only later, from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartialSeparatorBinding(rootView);
  }
}
