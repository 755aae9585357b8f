package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_truck_stops_preview: the loading indicator, the rows of truck stops near the user, the testimonial carousel and continue.
 */
public final class FragmentTruckStopsPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final RecyclerView carousalRecyclerView;

  @NonNull
  public final LinearLayout truckStopsContainer;

  @NonNull
  public final ContentLoadingProgressBar viewLoading;

  public FragmentTruckStopsPreviewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonContinue, @NonNull RecyclerView carousalRecyclerView, @NonNull LinearLayout truckStopsContainer, @NonNull ContentLoadingProgressBar viewLoading) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.carousalRecyclerView = carousalRecyclerView;
    this.truckStopsContainer = truckStopsContainer;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTruckStopsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckStopsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_truck_stops_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTruckStopsPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID, so that the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.carousalRecyclerView;
      RecyclerView carousalRecyclerView = rootView.findViewById(id);
      if (carousalRecyclerView == null) {
        break missingId;
      }

      id = R.id.truckStopsContainer;
      LinearLayout truckStopsContainer = rootView.findViewById(id);
      if (truckStopsContainer == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      ContentLoadingProgressBar viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      return new FragmentTruckStopsPreviewBinding((LinearLayout) rootView, buttonContinue, carousalRecyclerView, truckStopsContainer, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
