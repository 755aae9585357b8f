package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * Binds partial_find_fuel_optimized_route, the find-fuel drawer's optimized route: its stops, all the
 * truck stops along it, and the retry and settings buttons.
 */
public final class PartialFindFuelOptimizedRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listRouteItems;

  @NonNull
  public final RecyclerView listAllTruckStops;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final MaterialButton buttonSettings;

  /** The same view as listAllTruckStops, under the name other callers read. */
  @NonNull
  public final RecyclerView recyclerTruckStops;

  private PartialFindFuelOptimizedRouteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listRouteItems,
      @NonNull RecyclerView listAllTruckStops,
      @NonNull MaterialButton buttonRetry,
      @NonNull MaterialButton buttonSettings,
      @NonNull RecyclerView recyclerTruckStops) {
    this.rootView = rootView;
    this.listRouteItems = listRouteItems;
    this.listAllTruckStops = listAllTruckStops;
    this.buttonRetry = buttonRetry;
    this.buttonSettings = buttonSettings;
    this.recyclerTruckStops = recyclerTruckStops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelOptimizedRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelOptimizedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_find_fuel_optimized_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelOptimizedRouteBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found.
    missingId: {
      id = R.id.listRouteItems;
      RecyclerView listRouteItems = rootView.findViewById(id);
      if (listRouteItems == null) {
        break missingId;
      }

      id = R.id.listAllTruckStops;
      RecyclerView listAllTruckStops = rootView.findViewById(id);
      if (listAllTruckStops == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      MaterialButton buttonRetry = rootView.findViewById(id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.buttonSettings;
      MaterialButton buttonSettings = rootView.findViewById(id);
      if (buttonSettings == null) {
        break missingId;
      }

      return new PartialFindFuelOptimizedRouteBinding((LinearLayout) rootView, listRouteItems, listAllTruckStops, buttonRetry, buttonSettings, listAllTruckStops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
