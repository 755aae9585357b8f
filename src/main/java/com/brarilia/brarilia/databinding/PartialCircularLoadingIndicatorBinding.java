/*
 * Binds the partial_circular_loading_indicator layout: two Guideline references, a
 * ContentLoadingProgressBar and a message text view, each found once and kept as a final field.
 * inflate turns the layout into views and defers to bind. bind fails fast with the name of the
 * first id it cannot find, so a returned binding never carries a null view.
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

public final class PartialCircularLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline views are found like any other child, so a layout that drops either guideline makes
   * bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView textProgressMessage;

  private PartialCircularLoadingIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ContentLoadingProgressBar progressLoading,
      @NonNull AppCompatTextView textProgressMessage) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progressLoading = progressLoading;
    this.textProgressMessage = textProgressMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCircularLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, for callers that add the
    // root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCircularLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent instead of the layout's own
    // root. Attaching separately means bind always receives the layout's top view.
    View root = inflater.inflate(R.layout.partial_circular_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCircularLoadingIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup reassigns id before searching, so when a break leaves the block, id names the
    // view that was absent. Example: if progressLoading is missing, both guidelines are found, id
    // is R.id.progressLoading, and the message ends with its resource name.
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

      id = R.id.progressLoading;
      ContentLoadingProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.textProgressMessage;
      AppCompatTextView textProgressMessage = rootView.findViewById(id);
      if (textProgressMessage == null) {
        break missingId;
      }

      return new PartialCircularLoadingIndicatorBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, progressLoading, textProgressMessage);
    }
    // getResourceName gives the full package:type/entry form of the id, which points the message
    // at the exact layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
