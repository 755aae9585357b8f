/*
 * Gives typed access to the single title text view of the item_search_results_header layout.
 * inflate builds the tree and passes its root to bind, which finds the title by id and wraps it
 * with the ConstraintLayout root. With only one lookup, any missing-view failure always names
 * text_title.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemSearchResultsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  private ItemSearchResultsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the returned view is the layout root;
    // attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_results_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If findViewById returns null, the break skips the return and falls through to the exception
    // below, with id still holding text_title.
    missingId: {
      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The title is a child found by id, so it is a different object from the root; the cast
      // requires the root to be a ConstraintLayout.
      return new ItemSearchResultsHeaderBinding((ConstraintLayout) rootView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
