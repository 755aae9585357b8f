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
import com.google.android.material.button.MaterialButton;

/**
 * The views of activity_referral_sources: the list of sources, continue and the loading state.
 */
public final class ActivityReferralSourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding stateLayout;

  public ActivityReferralSourcesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonContinue, @NonNull RecyclerView recyclerView, @NonNull PartialCircularLoadingIndicatorBinding stateLayout) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_referral_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralSourcesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID, so that the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      View stateLayoutView = rootView.findViewById(id);
      if (stateLayoutView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding stateLayout = PartialCircularLoadingIndicatorBinding.bind(stateLayoutView);

      return new ActivityReferralSourcesBinding((LinearLayout) rootView, buttonContinue, recyclerView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
