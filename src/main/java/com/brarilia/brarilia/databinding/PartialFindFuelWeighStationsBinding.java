package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Binds partial_find_fuel_weigh_stations, the find-fuel drawer's list of weigh stations.
 */
public final class PartialFindFuelWeighStationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listWeighStations;

  private PartialFindFuelWeighStationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listWeighStations) {
    this.rootView = rootView;
    this.listWeighStations = listWeighStations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelWeighStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelWeighStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_find_fuel_weigh_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelWeighStationsBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found.
    missingId: {
      id = R.id.listWeighStations;
      RecyclerView listWeighStations = rootView.findViewById(id);
      if (listWeighStations == null) {
        break missingId;
      }

      return new PartialFindFuelWeighStationsBinding((LinearLayout) rootView, listWeighStations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
