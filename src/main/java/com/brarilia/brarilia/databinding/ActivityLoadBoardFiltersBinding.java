package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The load search filters screen: its toolbar (with reset), the filters and the apply button.
 */
public final class ActivityLoadBoardFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final PartialLoadBoardFiltersBinding header;

  @NonNull
  public final MaterialButton actionButton;

  private ActivityLoadBoardFiltersBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull PartialLoadBoardFiltersBinding header, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.header = header;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadBoardFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadBoardFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_load_board_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadBoardFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      PartialLoadBoardFiltersBinding header = PartialLoadBoardFiltersBinding.bind(headerView);

      id = R.id.action_button;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      return new ActivityLoadBoardFiltersBinding((LinearLayout) rootView, toolbar, header, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
