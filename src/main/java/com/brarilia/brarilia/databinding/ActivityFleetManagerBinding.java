package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.brarilia.brarilia.widget.CustomEditText;

import com.brarilia.brarilia.R;

/**
 * The views of activity_fleet_manager: the fleet's members, their search field, the empty-state text and the loading overlay.
 */
public final class ActivityFleetManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listMembers;

  @NonNull
  public final SearchBarBinding layoutSearch;

  @NonNull
  public final PartialLoadingProgressIndicatorBinding layoutProgress;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final AppCompatTextView textEmptyState;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFleetManagerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listMembers, @NonNull SearchBarBinding layoutSearch, @NonNull PartialLoadingProgressIndicatorBinding layoutProgress, @NonNull SwipeRefreshLayout refresh, @NonNull AppCompatTextView textEmptyState, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listMembers = listMembers;
    this.layoutSearch = layoutSearch;
    this.layoutProgress = layoutProgress;
    this.refresh = refresh;
    this.textEmptyState = textEmptyState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFleetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFleetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fleet_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFleetManagerBinding bind(@NonNull View rootView) {
    // The first missing view ends the block, and only its id appears in the error.
    int id;
    missingId: {
      id = R.id.list_members;
      RecyclerView listMembers = rootView.findViewById(id);
      if (listMembers == null) {
        break missingId;
      }

      id = R.id.layout_search;
      View layoutSearchView = rootView.findViewById(id);
      if (layoutSearchView == null) {
        break missingId;
      }
      SearchBarBinding layoutSearch = new SearchBarBinding((LinearLayoutCompat) layoutSearchView, (AppCompatImageButton) layoutSearchView.findViewById(R.id.image_erase_search), (CustomEditText) layoutSearchView.findViewById(R.id.text_input_search));

      id = R.id.layout_progress;
      View layoutProgressView = rootView.findViewById(id);
      if (layoutProgressView == null) {
        break missingId;
      }
      PartialLoadingProgressIndicatorBinding layoutProgress = PartialLoadingProgressIndicatorBinding.bind(layoutProgressView);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.text_empty_state;
      AppCompatTextView textEmptyState = rootView.findViewById(id);
      if (textEmptyState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFleetManagerBinding((LinearLayout) rootView, listMembers, layoutSearch, layoutProgress, refresh, textEmptyState, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
