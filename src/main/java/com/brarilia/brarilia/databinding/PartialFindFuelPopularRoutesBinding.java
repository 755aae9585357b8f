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
 * Binds partial_find_fuel_popular_routes, the find-fuel drawer's row of popular routes.
 */
public final class PartialFindFuelPopularRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listRoutes;

  private PartialFindFuelPopularRoutesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listRoutes) {
    this.rootView = rootView;
    this.listRoutes = listRoutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelPopularRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelPopularRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_find_fuel_popular_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelPopularRoutesBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found.
    missingId: {
      id = R.id.listRoutes;
      RecyclerView listRoutes = rootView.findViewById(id);
      if (listRoutes == null) {
        break missingId;
      }

      return new PartialFindFuelPopularRoutesBinding((LinearLayout) rootView, listRoutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
