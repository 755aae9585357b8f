/*
 * Binds fragment_onboarding_region_stops: a "view more" button and a RecyclerView under a
 * FrameLayout root. Both inflate overloads end in bind, which finds both views once and builds the
 * holder. An id with no matching view raises a NullPointerException naming it.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class FragmentOnboardingRegionStopsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonViewMore;

  /**
   * Bound bare, with no adapter or layout manager set here; the code using this binding must
   * provide both.
   */
  @NonNull
  public final RecyclerView listRegionTruckStops;

  private FragmentOnboardingRegionStopsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonViewMore, @NonNull RecyclerView listRegionTruckStops) {
    this.rootView = rootView;
    this.buttonViewMore = buttonViewMore;
    this.listRegionTruckStops = listRegionTruckStops;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingRegionStopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingRegionStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so inflate returns the new root
    // rather than the parent, and bind casts the right view. parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_region_stops, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingRegionStopsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonViewMore;
      MaterialButton buttonViewMore = (MaterialButton) rootView.findViewById(id);
      if (buttonViewMore == null) {
        break missingId;
      }

      id = R.id.list_region_truck_stops;
      RecyclerView listRegionTruckStops = (RecyclerView) rootView.findViewById(id);
      if (listRegionTruckStops == null) {
        break missingId;
      }

      // Unlike most of these layouts, the root here is a FrameLayout, and this cast throws
      // ClassCastException for any other root class.
      return new FragmentOnboardingRegionStopsBinding((FrameLayout) rootView, buttonViewMore,
          listRegionTruckStops);
    }
    // If both views are missing, only buttonViewMore is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
