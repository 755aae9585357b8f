/*
 * Binds the partial_onboarding_page_third layout: a ConstraintLayout root holding a
 * SlideToActView, a ShapeableImageView and a ContentLoadingProgressBar. inflate makes the tree and
 * passes its root to bind, which finds all three children by id before building the object, so its
 * public fields are never null.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brarilia.brarilia.R;
import com.ncorti.slidetoact.SlideToActView;

public final class PartialOnboardingPageThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlideToActView buttonBrariliaPay;

  @NonNull
  public final ShapeableImageView imageOnboarding;

  @NonNull
  public final ContentLoadingProgressBar progressBrariliaPay;

  /**
   * Private, so that every instance comes from bind with all three views found.
   */
  private PartialOnboardingPageThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideToActView buttonBrariliaPay, @NonNull ShapeableImageView imageOnboarding,
      @NonNull ContentLoadingProgressBar progressBrariliaPay) {
    this.rootView = rootView;
    this.buttonBrariliaPay = buttonBrariliaPay;
    this.imageOnboarding = imageOnboarding;
    this.progressBrariliaPay = progressBrariliaPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialOnboardingPageThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no layout
    // params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialOnboardingPageThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, not parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.partial_onboarding_page_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialOnboardingPageThirdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_brarilia_pay;
      // The view with id button_brarilia_pay must be a SlideToActView, or the assignment throws
      // ClassCastException.
      SlideToActView buttonBrariliaPay = rootView.findViewById(id);
      if (buttonBrariliaPay == null) {
        break missingId;
      }

      id = R.id.imageOnboarding;
      ShapeableImageView imageOnboarding = rootView.findViewById(id);
      if (imageOnboarding == null) {
        break missingId;
      }

      id = R.id.progress_brarilia_pay;
      ContentLoadingProgressBar progressBrariliaPay = rootView.findViewById(id);
      if (progressBrariliaPay == null) {
        break missingId;
      }

      return new PartialOnboardingPageThirdBinding((ConstraintLayout) rootView, buttonBrariliaPay,
          imageOnboarding, progressBrariliaPay);
    }
    // If button_brarilia_pay and imageOnboarding exist but progress_brarilia_pay does not, id
    // holds R.id.progress_brarilia_pay here and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
