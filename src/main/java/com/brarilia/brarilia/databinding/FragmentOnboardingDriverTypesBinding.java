/*
 * Binds fragment_onboarding_driver_types: a skip button and a RecyclerView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds both views once and
 * builds the holder. A missing one raises a NullPointerException with its resource name.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class FragmentOnboardingDriverTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSkipOnboarding;

  /**
   * Bound bare, with no adapter or layout manager set here; the code using this binding must
   * supply both before rows appear.
   */
  @NonNull
  public final RecyclerView listDriverTypes;

  private FragmentOnboardingDriverTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSkipOnboarding, @NonNull RecyclerView listDriverTypes) {
    this.rootView = rootView;
    this.buttonSkipOnboarding = buttonSkipOnboarding;
    this.listDriverTypes = listDriverTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingDriverTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingDriverTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so inflate returns the new root for
    // bind rather than the parent. parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_driver_types, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingDriverTypesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonSkipOnboarding;
      MaterialButton buttonSkipOnboarding = (MaterialButton) rootView.findViewById(id);
      if (buttonSkipOnboarding == null) {
        break missingId;
      }

      id = R.id.list_driver_types;
      RecyclerView listDriverTypes = (RecyclerView) rootView.findViewById(id);
      if (listDriverTypes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root class throws
      // ClassCastException.
      return new FragmentOnboardingDriverTypesBinding((ConstraintLayout) rootView,
          buttonSkipOnboarding, listDriverTypes);
    }
    // If both views are missing, only buttonSkipOnboarding is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
