/*
 * Gives typed access to the activity_onboarding_video layout, whose LinearLayout root holds a
 * card, two images and text views. Either inflate overload inflates the layout without attaching
 * it, optionally adds it to the parent, and passes the root to bind. Bind resolves each child in
 * order and returns the instance once all are present. If any is missing, it throws with that
 * view's resource name.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ActivityOnboardingVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ImageView imageVideoUrl;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView textView;

  private ActivityOnboardingVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardVideo, @NonNull ImageView imageButton,
      @NonNull ImageView imageVideoUrl, @NonNull RelativeLayout linearLayout2,
      @NonNull TextView skipButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.imageButton = imageButton;
    this.imageVideoUrl = imageVideoUrl;
    this.linearLayout2 = linearLayout2;
    this.skipButton = skipButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_onboarding_video, parent, false);
    // A true flag requires a non-null parent; the single-argument inflate passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Checks run in declaration order. If card_video and textView are both absent, only
      // card_video appears in the error, since the first failure leaves the block.
      CardView cardVideo = rootView.findViewById(R.id.card_video);
      if (cardVideo == null) {
        id = R.id.card_video;
        break missingId;
      }
      ImageView imageButton = rootView.findViewById(R.id.imageButton);
      if (imageButton == null) {
        id = R.id.imageButton;
        break missingId;
      }
      ImageView imageVideoUrl = rootView.findViewById(R.id.image_video_url);
      if (imageVideoUrl == null) {
        id = R.id.image_video_url;
        break missingId;
      }
      // findViewById returns the type of the variable it is assigned to, so the view with this ID
      // must be a RelativeLayout or the assignment throws ClassCastException.
      RelativeLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        id = R.id.linearLayout2;
        break missingId;
      }
      TextView skipButton = rootView.findViewById(R.id.skip_button);
      if (skipButton == null) {
        id = R.id.skip_button;
        break missingId;
      }
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      // The LinearLayout cast comes after every lookup, so a root of the wrong type fails here
      // only once all six children have been found.
      return new ActivityOnboardingVideoBinding((LinearLayout) rootView, cardVideo, imageButton,
          imageVideoUrl, linearLayout2, skipButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
