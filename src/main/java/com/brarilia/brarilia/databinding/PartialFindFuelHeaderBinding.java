package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

import com.brarilia.brarilia.R;

/**
 * Binds partial_find_fuel_header, the find-fuel map's header: the map mode tabs and the optimized
 * route header.
 */
public final class PartialFindFuelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabsMapMode;

  @NonNull
  public final PartialFindFuelOptimizedRouteHeaderBinding optimizedRouteHeader;

  private PartialFindFuelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabsMapMode,
      @NonNull PartialFindFuelOptimizedRouteHeaderBinding optimizedRouteHeader) {
    this.rootView = rootView;
    this.tabsMapMode = tabsMapMode;
    this.optimizedRouteHeader = optimizedRouteHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_find_fuel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelHeaderBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found.
    missingId: {
      id = R.id.tabsMapMode;
      TabLayout tabsMapMode = rootView.findViewById(id);
      if (tabsMapMode == null) {
        break missingId;
      }

      id = R.id.optimizedRouteHeader;
      View optimizedRouteHeader = rootView.findViewById(id);
      if (optimizedRouteHeader == null) {
        break missingId;
      }
      PartialFindFuelOptimizedRouteHeaderBinding binding_optimizedRouteHeader = PartialFindFuelOptimizedRouteHeaderBinding.bind(optimizedRouteHeader);

      return new PartialFindFuelHeaderBinding((LinearLayout) rootView, tabsMapMode, binding_optimizedRouteHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
