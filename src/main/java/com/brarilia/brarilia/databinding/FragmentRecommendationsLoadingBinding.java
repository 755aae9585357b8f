/*
 * Binds the recommendations-loading layout, rooted at a ConstraintLayout, to an object exposing a
 * Lottie animation view, a background FrameLayout and a title text view. The inflate methods
 * create the tree from R.layout.fragment_recommendations_loading and pass its root to bind. bind
 * checks the three ids in order and throws for the first one that is missing.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brarilia.brarilia.R;

public final class FragmentRecommendationsLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationTruck;

  @NonNull
  public final FrameLayout sectionBackground;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentRecommendationsLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationTruck, @NonNull FrameLayout sectionBackground,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.animationTruck = animationTruck;
    this.sectionBackground = sectionBackground;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendationsLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached, and its layout_ attributes are
    // not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; addView attaches it afterwards when
    // asked, and a null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recommendations_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationsLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // The animation view is found like any other child; bind does not configure or start it.
      id = R.id.animation_truck;
      LottieAnimationView animationTruck = rootView.findViewById(id);
      if (animationTruck == null) {
        break missingId;
      }

      id = R.id.sectionBackground;
      FrameLayout sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // after the three lookups pass.
      return new FragmentRecommendationsLoadingBinding((ConstraintLayout) rootView, animationTruck,
          sectionBackground, textTitle);
    }
    // id is the first of animation_truck, sectionBackground and textTitle whose lookup returned
    // null; its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
