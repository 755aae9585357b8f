package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;

/**
 * Binding for activity_redeem_rewards: the points balance and the redemption options.
 */
public final class ActivityRedeemRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView textPoints;

  @NonNull
  public final RecyclerView listOptions;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding sectionLoading;

  private ActivityRedeemRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull AppCompatTextView textPoints, @NonNull RecyclerView listOptions, @NonNull PartialCircularLoadingIndicatorBinding sectionLoading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textPoints = textPoints;
    this.listOptions = listOptions;
    this.sectionLoading = sectionLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redeem_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemRewardsBinding bind(@NonNull View rootView) {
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

      id = R.id.list_options;
      RecyclerView listOptions = rootView.findViewById(id);
      if (listOptions == null) {
        break missingId;
      }

      id = R.id.section_loading;
      View sectionLoadingView = rootView.findViewById(id);
      if (sectionLoadingView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding sectionLoading = PartialCircularLoadingIndicatorBinding.bind(sectionLoadingView);

      return new ActivityRedeemRewardsBinding((ConstraintLayout) rootView, toolbar, textPoints, listOptions, sectionLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
