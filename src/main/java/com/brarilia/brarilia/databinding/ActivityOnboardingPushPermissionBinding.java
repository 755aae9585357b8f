package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of activity_onboarding_push_permission: the illustration and texts for the chosen reason, allow and not now.
 */
public final class ActivityOnboardingPushPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAllow;

  @NonNull
  public final MaterialButton buttonNotNow;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final AppCompatTextView title;

  public ActivityOnboardingPushPermissionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonAllow, @NonNull MaterialButton buttonNotNow, @NonNull AppCompatTextView description, @NonNull AppCompatImageView illustration, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonAllow = buttonAllow;
    this.buttonNotNow = buttonNotNow;
    this.description = description;
    this.illustration = illustration;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingPushPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingPushPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding_push_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingPushPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID, so that the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.buttonAllow;
      MaterialButton buttonAllow = rootView.findViewById(id);
      if (buttonAllow == null) {
        break missingId;
      }

      id = R.id.buttonNotNow;
      MaterialButton buttonNotNow = rootView.findViewById(id);
      if (buttonNotNow == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.illustration;
      AppCompatImageView illustration = rootView.findViewById(id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityOnboardingPushPermissionBinding((LinearLayout) rootView, buttonAllow, buttonNotNow, description, illustration, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
