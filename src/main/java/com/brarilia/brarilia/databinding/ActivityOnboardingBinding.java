/*
 * Gives typed access to the activity_onboarding layout, whose FrameLayout root holds one fragment
 * container. The inflate overloads inflate it without attaching, optionally add it to a parent,
 * and call bind. Bind finds the container and builds the instance, or throws with the missing ID's
 * resource name.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView containerFragment;

  private ActivityOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView containerFragment) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout's own root as the return value; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // When true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      FragmentContainerView containerFragment = rootView.findViewById(R.id.containerFragment);
      if (containerFragment == null) {
        id = R.id.containerFragment;
        break missingId;
      }
      // The FrameLayout cast runs only after the lookup succeeds, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityOnboardingBinding((FrameLayout) rootView, containerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
