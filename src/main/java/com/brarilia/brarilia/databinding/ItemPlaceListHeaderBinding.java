/*
 * Binds the place list header layout, whose root text view is also its only child reference.
 * inflate builds the view, and bind wraps it without any id lookup, so textHeaderTitle and
 * getRoot() return the same object.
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

/**
 * Container for the place list header.
 * The root is an {@link AppCompatTextView} that also serves as the header title.
 * @see "item_place_list_header.xml"
 */
public final class ItemPlaceListHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This is the same instance as rootView; setting text through either reference changes the one
   * view.
   */
  @NonNull
  public final AppCompatTextView textHeaderTitle;

  private ItemPlaceListHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textHeaderTitle) {
    this.rootView = rootView;
    this.textHeaderTitle = textHeaderTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the text view itself; with a true flag the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_place_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceListHeaderBinding bind(@NonNull View rootView) {
    // The explicit check gives a clear message, because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly instead of found by id, so the layout root must be an
    // AppCompatTextView or this cast throws ClassCastException.
    AppCompatTextView textHeaderTitle = (AppCompatTextView) rootView;

    return new ItemPlaceListHeaderBinding((AppCompatTextView) rootView, textHeaderTitle);
  }
}
