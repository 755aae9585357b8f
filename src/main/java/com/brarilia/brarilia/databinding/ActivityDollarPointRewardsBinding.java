package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.RedeemButton;

/**
 * Binding for activity_dollar_point_rewards: the points balance, its animated points and bonus section, and the redeem button.
 */
public final class ActivityDollarPointRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView textPoints;

  @NonNull
  public final RedeemButton buttonRedeem;

  @NonNull
  public final PartialMsaRewardsPointsBinding sectionMsaRewardsPoints;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding sectionLoading;

  private ActivityDollarPointRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull AppCompatTextView textPoints, @NonNull RedeemButton buttonRedeem, @NonNull PartialMsaRewardsPointsBinding sectionMsaRewardsPoints, @NonNull PartialCircularLoadingIndicatorBinding sectionLoading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textPoints = textPoints;
    this.buttonRedeem = buttonRedeem;
    this.sectionMsaRewardsPoints = sectionMsaRewardsPoints;
    this.sectionLoading = sectionLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDollarPointRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDollarPointRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dollar_point_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDollarPointRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_points;
      AppCompatTextView textPoints = rootView.findViewById(id);
      if (textPoints == null) {
        break missingId;
      }

      id = R.id.button_redeem;
      RedeemButton buttonRedeem = rootView.findViewById(id);
      if (buttonRedeem == null) {
        break missingId;
      }

      id = R.id.section_msa_rewards_points;
      View sectionMsaRewardsPointsView = rootView.findViewById(id);
      if (sectionMsaRewardsPointsView == null) {
        break missingId;
      }
      PartialMsaRewardsPointsBinding sectionMsaRewardsPoints = PartialMsaRewardsPointsBinding.bind(sectionMsaRewardsPointsView);

      id = R.id.section_loading;
      View sectionLoadingView = rootView.findViewById(id);
      if (sectionLoadingView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding sectionLoading = PartialCircularLoadingIndicatorBinding.bind(sectionLoadingView);

      return new ActivityDollarPointRewardsBinding((ConstraintLayout) rootView, toolbar, textPoints, buttonRedeem, sectionMsaRewardsPoints, sectionLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
