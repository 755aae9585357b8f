/*
 * Binds the loading progress indicator layout, whose root ConstraintLayout is exposed twice:
 * through getRoot and as loadingLayout. inflate builds the tree from its layout resource and
 * passes the root to bind. bind finds two guidelines, an image, a ContentLoadingProgressBar and a
 * text view by ID, and a missing one makes it throw a NullPointerException naming that ID.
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

public final class PartialLoadingProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageText;

  /**
   * Always the same object as rootView, because bind assigns it from the root instead of searching
   * by ID.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView textProgressMessage;

  private PartialLoadingProgressIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView imageText, @NonNull ConstraintLayout loadingLayout,
      @NonNull ContentLoadingProgressBar progressLoading,
      @NonNull AppCompatTextView textProgressMessage) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageText = imageText;
    this.loadingLayout = loadingLayout;
    this.progressLoading = progressLoading;
    this.textProgressMessage = textProgressMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoadingProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLoadingProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.partial_loading_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialLoadingProgressIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Declared before the labeled block and set inside it from the root itself rather than by an
    // ID lookup, so no missing-ID check covers it.
    ConstraintLayout loadingLayout;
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

      // This cast runs before progressLoading is looked up, so a root that is not a
      // ConstraintLayout throws ClassCastException here even when later children are missing.
      loadingLayout = (ConstraintLayout) rootView;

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

      return new PartialLoadingProgressIndicatorBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, imageText, loadingLayout, progressLoading, textProgressMessage);
    }
    // Example: if text_progress_message is absent, the earlier steps succeed and the message ends
    // with a name of the form package:id/text_progress_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
