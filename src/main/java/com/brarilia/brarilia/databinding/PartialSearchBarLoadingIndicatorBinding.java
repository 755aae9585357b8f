/*
 * Binds the search bar loading indicator layout: a ConstraintLayout root with two guidelines, a
 * progress bar and a message label. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds the four children by id in a fixed order and builds the holder only when all
 * are present. A missing child ends the lookups with a NullPointerException that names its id.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialSearchBarLoadingIndicatorBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are required even though they draw nothing; a layout without either id fails
   * bind.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView textLoadingMessageLabel;

  private PartialSearchBarLoadingIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ContentLoadingProgressBar progressLoading,
      @NonNull AppCompatTextView textLoadingMessageLabel) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progressLoading = progressLoading;
    this.textLoadingMessageLabel = textLoadingMessageLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSearchBarLoadingIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the caller must add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSearchBarLoadingIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the indicator's root, not the parent. When
    // attachToParent is true, the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_search_bar_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSearchBarLoadingIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the id being searched, so a break leaves it naming the first view not found. If
      // guidelineEnd and guidelineStart exist but progressLoading does not, the message names
      // progressLoading and the label is never searched.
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

      id = R.id.progressLoading;
      ContentLoadingProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_loading_message_label;
      AppCompatTextView textLoadingMessageLabel = rootView.findViewById(id);
      if (textLoadingMessageLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new PartialSearchBarLoadingIndicatorBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, progressLoading, textLoadingMessageLabel);
    }
    // For example: "Missing required view with ID: com.brarilia.brarilia:id/progressLoading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
