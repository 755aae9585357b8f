/*
 * Gives typed access to the item_white_space_content layout, whose only named child is spaceCard,
 * held as a plain View. inflate builds the tree and passes its root to bind. bind finds that one
 * child and wraps it with the ConstraintLayout root, failing with the id's name if the child is
 * absent.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemWhiteSpaceContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View spaceCard;

  private ItemWhiteSpaceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View spaceCard) {
    this.rootView = rootView;
    this.spaceCard = spaceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteSpaceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteSpaceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater, so root is the layout's own top view; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_white_space_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteSpaceContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.space_card;
      // Since the type is View, no ClassCastException can occur here; only a null result from
      // findViewById leads to the exception.
      View spaceCard = rootView.findViewById(id);
      if (spaceCard == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemWhiteSpaceContentBinding((ConstraintLayout) rootView, spaceCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
