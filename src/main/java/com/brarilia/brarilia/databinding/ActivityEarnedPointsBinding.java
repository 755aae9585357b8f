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
 * Binding for activity_earned_points: the celebration animation, the points earned and the okay button.
 */
public final class ActivityEarnedPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RiveAnimationView animationView;

  @NonNull
  public final AppCompatTextView textPoints;

  @NonNull
  public final MaterialButton buttonOkay;

  private ActivityEarnedPointsBinding(@NonNull ConstraintLayout rootView, @NonNull RiveAnimationView animationView, @NonNull AppCompatTextView textPoints, @NonNull MaterialButton buttonOkay) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.textPoints = textPoints;
    this.buttonOkay = buttonOkay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnedPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnedPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_earned_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnedPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      RiveAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.text_points;
      AppCompatTextView textPoints = rootView.findViewById(id);
      if (textPoints == null) {
        break missingId;
      }

      id = R.id.button_okay;
      MaterialButton buttonOkay = rootView.findViewById(id);
      if (buttonOkay == null) {
        break missingId;
      }

      return new ActivityEarnedPointsBinding((ConstraintLayout) rootView, animationView, textPoints, buttonOkay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
