/*
 * Binds the partial_contacts_search layout: a CustomEditText for input, a clear button, a search
 * icon, a TopFadeEdgeRecyclerView list and an empty-state text. inflate creates the tree from the
 * layout and hands it to bind. bind resolves all five ids in order before building the object, so
 * callers can use every field without null checks. The binding only gathers views; it wires no
 * listeners between the input and the list.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.CustomEditText;
import com.brarilia.brarilia.widget.recyclerview.TopFadeEdgeRecyclerView;

public final class PartialContactsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClear;

  @NonNull
  public final AppCompatImageView imageSearch;

  /**
   * Declared as the project's TopFadeEdgeRecyclerView, so list_contacts must be of that class in
   * the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TopFadeEdgeRecyclerView listContacts;

  @NonNull
  public final AppCompatTextView textEmptyState;

  /**
   * bind checks only that a view with id text_input_search exists and can be assigned to
   * CustomEditText.
   */
  @NonNull
  public final CustomEditText textInputSearch;

  private PartialContactsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonClear, @NonNull AppCompatImageView imageSearch,
      @NonNull TopFadeEdgeRecyclerView listContacts, @NonNull AppCompatTextView textEmptyState,
      @NonNull CustomEditText textInputSearch) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.imageSearch = imageSearch;
    this.listContacts = listContacts;
    this.textEmptyState = textEmptyState;
    this.textInputSearch = textInputSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The explicit addView below
    // then attaches the same root that the binding returns.
    View root = inflater.inflate(R.layout.partial_contacts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialContactsSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids mix camelCase and snake_case (buttonClear, list_contacts), so renaming a view in the
    // layout means matching the exact spelling here. Lookups go in declared order: if
    // textEmptyState and text_input_search were both missing, the message would name
    // textEmptyState.
    missingId: {
      id = R.id.buttonClear;
      AppCompatImageButton buttonClear = rootView.findViewById(id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      AppCompatImageView imageSearch = rootView.findViewById(id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.list_contacts;
      TopFadeEdgeRecyclerView listContacts = rootView.findViewById(id);
      if (listContacts == null) {
        break missingId;
      }

      id = R.id.textEmptyState;
      AppCompatTextView textEmptyState = rootView.findViewById(id);
      if (textEmptyState == null) {
        break missingId;
      }

      id = R.id.text_input_search;
      CustomEditText textInputSearch = rootView.findViewById(id);
      if (textInputSearch == null) {
        break missingId;
      }

      return new PartialContactsSearchBinding((ConstraintLayout) rootView, buttonClear, imageSearch,
          listContacts, textEmptyState, textInputSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
