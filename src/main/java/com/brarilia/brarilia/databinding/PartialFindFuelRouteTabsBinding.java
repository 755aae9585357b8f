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
 * Binds partial_find_fuel_route_tabs, the drawer's tabs of a route search's options.
 */
public final class PartialFindFuelRouteTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabsRoutes;

  private PartialFindFuelRouteTabsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabsRoutes) {
    this.rootView = rootView;
    this.tabsRoutes = tabsRoutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelRouteTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelRouteTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_find_fuel_route_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelRouteTabsBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found.
    missingId: {
      id = R.id.tabsRoutes;
      TabLayout tabsRoutes = rootView.findViewById(id);
      if (tabsRoutes == null) {
        break missingId;
      }

      return new PartialFindFuelRouteTabsBinding((LinearLayout) rootView, tabsRoutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
