/*
 * Wraps a contact section header whose whole layout is one AppCompatTextView. The root and
 * textTitle are the same view, so bind needs no lookup and only checks for null before casting.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemContactHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  private ItemContactHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @NonNull
  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime; this check gives a null root a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root: text set on textTitle changes the root directly, and a root of another
    // class throws ClassCastException here.
    AppCompatTextView textTitle = (AppCompatTextView) rootView;

    return new ItemContactHeaderBinding((AppCompatTextView) rootView, textTitle);
  }
}
