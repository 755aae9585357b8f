package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;


import com.brarilia.brarilia.R;

/**
 * The spend account tab: the container its child screen goes in and the loading overlay above it.
 */
public final class FragmentSpendAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding layoutLoadingProgress;

  private FragmentSpendAccountBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainerView, @NonNull PartialCircularLoadingIndicatorBinding layoutLoadingProgress) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.layoutLoadingProgress = layoutLoadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpendAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spend_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpendAccountBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView.findViewById(id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.layout_loading_progress;
      View layoutLoadingProgressView = rootView.findViewById(id);
      if (layoutLoadingProgressView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding layoutLoadingProgress = PartialCircularLoadingIndicatorBinding.bind(layoutLoadingProgressView);

      return new FragmentSpendAccountBinding((ConstraintLayout) rootView, fragmentContainerView, layoutLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
