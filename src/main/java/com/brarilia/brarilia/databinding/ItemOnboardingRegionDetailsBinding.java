/*
 * Binds item_onboarding_region_details, whose root view is itself the RecyclerView, so rootView
 * and list are the same object. bind does no id lookup: it rejects null and casts the given view,
 * which throws ClassCastException when that view is not a RecyclerView.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemOnboardingRegionDetailsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same instance as rootView, exposed under a second name.
   */
  @NonNull
  public final RecyclerView list;

  private ItemOnboardingRegionDetailsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingRegionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView only when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static ItemOnboardingRegionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding_region_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingRegionDetailsBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and yield a binding holding null. This check throws a
    // NullPointerException naming rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast result serves as both the root and the list.
    RecyclerView list = (RecyclerView) rootView;
    return new ItemOnboardingRegionDetailsBinding((RecyclerView) rootView, list);
  }
}
