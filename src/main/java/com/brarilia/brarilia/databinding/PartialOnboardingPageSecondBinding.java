/*
 * Binds the partial_onboarding_page_second layout, a ConstraintLayout root with one MaterialButton
 * and one ShapeableImageView. inflate creates the tree and calls bind, and bind finds both
 * children by id and refuses to build an instance unless both exist.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.brarilia.brarilia.R;

public final class PartialOnboardingPageSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final ShapeableImageView imageOnboarding;

  /**
   * Only bind calls this, so both view arguments are known to be non-null.
   */
  private PartialOnboardingPageSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull ShapeableImageView imageOnboarding) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imageOnboarding = imageOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialOnboardingPageSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialOnboardingPageSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the optional attach happens by
    // hand next.
    View root = inflater.inflate(R.layout.partial_onboarding_page_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialOnboardingPageSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There are two lookups. If button_action is missing, the search stops at once and
    // imageOnboarding is never looked up.
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.imageOnboarding;
      // The view with this id must be a ShapeableImageView; any other view type there makes the
      // assignment throw ClassCastException.
      ShapeableImageView imageOnboarding = rootView.findViewById(id);
      if (imageOnboarding == null) {
        break missingId;
      }

      return new PartialOnboardingPageSecondBinding((ConstraintLayout) rootView, buttonAction,
          imageOnboarding);
    }
    // Example: a layout without imageOnboarding leaves id at R.id.imageOnboarding, and the
    // exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
