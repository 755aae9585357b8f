package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.rive.runtime.kotlin.RiveAnimationView;
import com.brarilia.brarilia.R;

/**
 * Binding for partial_msa_rewards_points: the animated points and bonus, and the points multipliers.
 */
public final class PartialMsaRewardsPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RiveAnimationView pointsView;

  @NonNull
  public final RiveAnimationView bonusView;

  @NonNull
  public final RecyclerView listMultipliers;

  private PartialMsaRewardsPointsBinding(@NonNull ConstraintLayout rootView, @NonNull RiveAnimationView pointsView, @NonNull RiveAnimationView bonusView, @NonNull RecyclerView listMultipliers) {
    this.rootView = rootView;
    this.pointsView = pointsView;
    this.bonusView = bonusView;
    this.listMultipliers = listMultipliers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialMsaRewardsPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialMsaRewardsPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_msa_rewards_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialMsaRewardsPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.points_view;
      RiveAnimationView pointsView = rootView.findViewById(id);
      if (pointsView == null) {
        break missingId;
      }

      id = R.id.bonus_view;
      RiveAnimationView bonusView = rootView.findViewById(id);
      if (bonusView == null) {
        break missingId;
      }

      id = R.id.list_multipliers;
      RecyclerView listMultipliers = rootView.findViewById(id);
      if (listMultipliers == null) {
        break missingId;
      }

      return new PartialMsaRewardsPointsBinding((ConstraintLayout) rootView, pointsView, bonusView, listMultipliers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
