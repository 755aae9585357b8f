/*
 * Binds an existing ConstraintLayout that shows a list, an empty-state text and a title, and
 * exposes them as recyclerView, emptyText and titleText. bind is the only checking builder. It
 * searches rootView's children for each ID in turn and throws a NullPointerException naming the
 * first one not found.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView;

public final class RecommendedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView titleText;

  public RecommendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRecyclerView recyclerView, @NonNull AppCompatTextView emptyText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.listRecommended;
      // The CustomRecyclerView cast means a plain RecyclerView with this ID throws
      // ClassCastException, not the missing-ID error.
      CustomRecyclerView listRecommended =
          (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRecommended == null) {
        break missingId;
      }
      // The root cast runs after the first lookup succeeds, so a non-ConstraintLayout root with
      // listRecommended present fails before the text lookups.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.textEmptyRecommendationsState;
      AppCompatTextView textEmptyRecommendationsState =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmptyRecommendationsState == null) {
        break missingId;
      }

      id = R.id.textRecommended;
      AppCompatTextView textRecommended = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRecommended == null) {
        break missingId;
      }

      return new RecommendedBinding(layout, listRecommended,
          textEmptyRecommendationsState, textRecommended);
    }
    // Only reached by break; e.g. when textEmptyRecommendationsState is absent, id holds that ID
    // and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
