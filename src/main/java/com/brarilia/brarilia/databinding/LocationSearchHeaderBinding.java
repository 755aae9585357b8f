/*
 * Inflates a header whose root view is itself a text view, and exposes that one view as both
 * rootView and text.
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

public final class LocationSearchHeaderBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  public LocationSearchHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflates without attaching, so a null parent is accepted and the caller must add the root to
    // a container.
    View rootView = inflater.inflate(R.layout.item_location_search_header, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root is itself the only view of this layout.
    AppCompatTextView text = (AppCompatTextView) rootView;
    // Both fields reference the same object, so anything changed through text changes the root.
    return new LocationSearchHeaderBinding(text, text);
  }
}
