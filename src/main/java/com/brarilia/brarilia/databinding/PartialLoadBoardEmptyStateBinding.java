package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * A load board tab with nothing in it (no bookings, no quotes) and its button back to the search
 * (included in fragment_load_board twice).
 */
public final class PartialLoadBoardEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBrowseLoads;

  private PartialLoadBoardEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBrowseLoads) {
    this.rootView = rootView;
    this.buttonBrowseLoads = buttonBrowseLoads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoadBoardEmptyStateBinding bind(@NonNull View rootView) {
    int id = R.id.button_browse_loads;
    MaterialButton buttonBrowseLoads = rootView.findViewById(id);
    if (buttonBrowseLoads == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PartialLoadBoardEmptyStateBinding((LinearLayout) rootView, buttonBrowseLoads);
  }
}
