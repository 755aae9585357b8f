/*
 * Binds the partial_onboarding_page_fourth layout, whose ConstraintLayout root must contain
 * button_find_fuel, an image and a progress bar. The three views are found once in bind and kept
 * in final public fields, so callers reach them without further searches. getRoot returns the same
 * root on every call.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialOnboardingPageFourthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFindFuel;

  @NonNull
  public final AppCompatImageView imageOnboarding;

  @NonNull
  public final ContentLoadingProgressBar progressAction;

  /**
   * Takes views that bind has already checked are non-null; the fields are assigned once and never
   * change.
   */
  private PartialOnboardingPageFourthBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFindFuel, @NonNull AppCompatImageView imageOnboarding,
      @NonNull ContentLoadingProgressBar progressAction) {
    this.rootView = rootView;
    this.buttonFindFuel = buttonFindFuel;
    this.imageOnboarding = imageOnboarding;
    this.progressAction = progressAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialOnboardingPageFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialOnboardingPageFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout's root rather than parent. parent is used only
    // for layout params until the addView below.
    View root = inflater.inflate(R.layout.partial_onboarding_page_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialOnboardingPageFourthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById searches rootView and all its descendants, so a child nested at any depth of
    // the layout is found.
    missingId: {
      id = R.id.button_find_fuel;
      MaterialButton buttonFindFuel = rootView.findViewById(id);
      if (buttonFindFuel == null) {
        break missingId;
      }

      id = R.id.imageOnboarding;
      AppCompatImageView imageOnboarding = rootView.findViewById(id);
      if (imageOnboarding == null) {
        break missingId;
      }

      id = R.id.progress_action;
      ContentLoadingProgressBar progressAction = rootView.findViewById(id);
      if (progressAction == null) {
        break missingId;
      }

      // With all three ids present, the cast and constructor run; if the root were not a
      // ConstraintLayout, a ClassCastException would be thrown instead.
      return new PartialOnboardingPageFourthBinding((ConstraintLayout) rootView, buttonFindFuel,
          imageOnboarding, progressAction);
    }
    // Reached only after a break; getResourceName turns the numeric id into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
