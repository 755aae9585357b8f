/*
 * Wraps the onboarding region "more" layout, whose root is itself the only bound view, a text
 * view. inflate builds the tree and passes it to bind, which only null-checks and casts the root,
 * with no child lookups.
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
 * Container for the onboarding region "more" item.
 * The root is a single text view.
 * @see "item_onboarding_region_more.xml"
 */
public final class ItemOnboardingRegionMoreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemOnboardingRegionMoreBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingRegionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingRegionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the text view itself; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_region_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingRegionMoreBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this explicit check fails fast with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not an AppCompatTextView, this cast throws ClassCastException.
    return new ItemOnboardingRegionMoreBinding((AppCompatTextView) rootView);
  }
}
