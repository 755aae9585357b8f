/*
 * Gives typed access to the partial_onboarding_page_first layout: a ConstraintLayout root holding
 * a Lottie animation view, a submit button, a ContentLoadingProgressBar and a title text view.
 * inflate creates the tree and passes its root to bind, which finds the four children by id and
 * wraps them. A binding exists only when all four were found.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialOnboardingPageFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final ContentLoadingProgressBar progressLoadingAction;

  @NonNull
  public final AppCompatTextView textAnimationTitle;

  private PartialOnboardingPageFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull MaterialButton buttonSubmit,
      @NonNull ContentLoadingProgressBar progressLoadingAction,
      @NonNull AppCompatTextView textAnimationTitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.buttonSubmit = buttonSubmit;
    this.progressLoadingAction = progressLoadingAction;
    this.textAnimationTitle = textAnimationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialOnboardingPageFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialOnboardingPageFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; parent.addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.partial_onboarding_page_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialOnboardingPageFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order animation, button_submit, progress_loading_action,
    // text_animation_title, and the first null stops the search.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.button_submit;
      MaterialButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.progress_loading_action;
      ContentLoadingProgressBar progressLoadingAction = rootView.findViewById(id);
      if (progressLoadingAction == null) {
        break missingId;
      }

      id = R.id.text_animation_title;
      AppCompatTextView textAnimationTitle = rootView.findViewById(id);
      if (textAnimationTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PartialOnboardingPageFirstBinding((ConstraintLayout) rootView, animation,
          buttonSubmit, progressLoadingAction, textAnimationTitle);
    }
    // For a layout that lacks only text_animation_title, the three earlier finds succeed, id is
    // R.id.text_animation_title, and the NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
