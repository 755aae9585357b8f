/*
 * Binds the partial_progress_indicator_light layout: a ConstraintLayout root with two Guidelines,
 * an image, a ContentLoadingProgressBar and a message text view. inflate creates the tree and
 * passes its root to bind. bind searches the five ids in a fixed order and throws at the first one
 * missing, so a returned binding always holds five non-null child views plus the root.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialProgressIndicatorLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageText;

  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView textProgressMessage;

  /**
   * Private; instances come only from bind, so each argument has been found before it is stored in
   * a final field.
   */
  private PartialProgressIndicatorLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView imageText,
      @NonNull ContentLoadingProgressBar progressLoading,
      @NonNull AppCompatTextView textProgressMessage) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageText = imageText;
    this.progressLoading = progressLoading;
    this.textProgressMessage = textProgressMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialProgressIndicatorLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root has no layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialProgressIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that the inflater returns the layout root
    // rather than parent; attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.partial_progress_indicator_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialProgressIndicatorLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order is guidelineEnd, guidelineStart, image_text, progressLoading,
    // text_progress_message, and a break at any step skips every lookup after it.
    missingId: {
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_text;
      AppCompatImageView imageText = rootView.findViewById(id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ContentLoadingProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_progress_message;
      AppCompatTextView textProgressMessage = rootView.findViewById(id);
      if (textProgressMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PartialProgressIndicatorLightBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, imageText, progressLoading, textProgressMessage);
    }
    // Example: if guidelineEnd is missing, the very first lookup breaks, id is R.id.guidelineEnd,
    // and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
