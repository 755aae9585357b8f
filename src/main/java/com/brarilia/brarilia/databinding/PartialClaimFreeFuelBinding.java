/*
 * Wraps the partial_claim_free_fuel layout and exposes its badge image and title text as typed
 * final fields. inflate and bind are the only ways to get an instance. Both end in the same id
 * check, so the fields are set only when the layout provides both views.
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

public final class PartialClaimFreeFuelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById's generic result is assigned to AppCompatImageView, so a view of another class
   * under image_badge fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView imageBadge;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialClaimFreeFuelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBadge, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imageBadge = imageBadge;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialClaimFreeFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialClaimFreeFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here. The next step attaches it only when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.partial_claim_free_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialClaimFreeFuelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are only two lookups, image_badge first and then text_title, so if both views are
    // absent the exception names image_badge.
    missingId: {
      id = R.id.image_badge;
      AppCompatImageView imageBadge = rootView.findViewById(id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new PartialClaimFreeFuelBinding((ConstraintLayout) rootView, imageBadge, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
