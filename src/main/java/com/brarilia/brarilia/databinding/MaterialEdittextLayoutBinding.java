/*
 * Gives typed access to the views of the material_edittext_layout: a route-search button, a search
 * image and a text input, all under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind. bind finds the three children by id. It then exposes the root a second time as
 * sectionTextInputLocation, so that field and getRoot return the same object.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class MaterialEdittextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonRouteSearch;

  @NonNull
  public final AppCompatImageView imageSearch;

  /**
   * This field holds the root view itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout sectionTextInputLocation;

  @NonNull
  public final AppCompatEditText textInputLocation;

  private MaterialEdittextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonRouteSearch, @NonNull AppCompatImageView imageSearch,
      @NonNull ConstraintLayout sectionTextInputLocation,
      @NonNull AppCompatEditText textInputLocation) {
    this.rootView = rootView;
    this.buttonRouteSearch = buttonRouteSearch;
    this.imageSearch = imageSearch;
    this.sectionTextInputLocation = sectionTextInputLocation;
    this.textInputLocation = textInputLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.material_edittext_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialEdittextLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // The button is checked first, then imageSearch, then textInputLocation; the first one that is
    // absent is the one named in the message.
    missingId: {
      id = R.id.button_route_search;
      AppCompatImageButton buttonRouteSearch = rootView.findViewById(id);
      if (buttonRouteSearch == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      AppCompatImageView imageSearch = rootView.findViewById(id);
      if (imageSearch == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so this step cannot trigger the missing-view
      // exception. A root that is not a ConstraintLayout throws ClassCastException here, before
      // textInputLocation is looked up.
      ConstraintLayout sectionTextInputLocation = (ConstraintLayout) rootView;

      id = R.id.textInputLocation;
      // Assigning to AppCompatEditText casts the result, so a view with this id of another class
      // fails with ClassCastException.
      AppCompatEditText textInputLocation = rootView.findViewById(id);
      if (textInputLocation == null) {
        break missingId;
      }

      // Both the first and fourth arguments refer to the same root object.
      return new MaterialEdittextLayoutBinding((ConstraintLayout) rootView, buttonRouteSearch,
          imageSearch, sectionTextInputLocation, textInputLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
