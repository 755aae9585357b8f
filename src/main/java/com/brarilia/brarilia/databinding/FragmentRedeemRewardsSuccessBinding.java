package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.rive.runtime.kotlin.RiveAnimationView;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_redeem_rewards_success: the amount redeemed, its animation and the two ways out.
 */
public final class FragmentRedeemRewardsSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RiveAnimationView icon;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final MaterialButton buttonDismiss;

  private FragmentRedeemRewardsSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull RiveAnimationView icon, @NonNull AppCompatTextView textDescription, @NonNull MaterialButton buttonDone, @NonNull MaterialButton buttonDismiss) {
    this.rootView = rootView;
    this.icon = icon;
    this.textDescription = textDescription;
    this.buttonDone = buttonDone;
    this.buttonDismiss = buttonDismiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemRewardsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemRewardsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_redeem_rewards_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemRewardsSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      RiveAnimationView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.button_done;
      MaterialButton buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_dismiss;
      MaterialButton buttonDismiss = rootView.findViewById(id);
      if (buttonDismiss == null) {
        break missingId;
      }

      return new FragmentRedeemRewardsSuccessBinding((ConstraintLayout) rootView, icon, textDescription, buttonDone, buttonDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
