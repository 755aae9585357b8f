/*
 * Binds one item_onboarding_driver_type_list view tree and exposes an icon image and two text
 * views as final fields. inflate creates the tree and calls bind. bind looks up image_icon,
 * text_description and text_extra_description in order. It constructs the binding only if all
 * three are found under a ConstraintLayout root, and otherwise throws a NullPointerException
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemOnboardingDriverTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textExtraDescription;

  private ItemOnboardingDriverTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textExtraDescription) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textDescription = textDescription;
    this.textExtraDescription = textExtraDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent gives the inflater no parent to derive layout parameters from, so the root's own
   * layout parameters may be dropped until it is added somewhere.
   */
  @NonNull
  public static ItemOnboardingDriverTypeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, and only when attachToParent is
   * true. That path needs a non-null parent.
   */
  @NonNull
  public static ItemOnboardingDriverTypeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding_driver_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingDriverTypeListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one failure exit. If image_icon and text_description are found but
    // text_extra_description is not, id ends as text_extra_description and the message names it.
    missingId: {
      id = R.id.image_icon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_extra_description;
      AppCompatTextView textExtraDescription = rootView.findViewById(id);
      if (textExtraDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root other than a ConstraintLayout.
      return new ItemOnboardingDriverTypeListBinding((ConstraintLayout) rootView, imageIcon,
          textDescription, textExtraDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
