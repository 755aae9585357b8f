/*
 * Binds the ticket layout: three Guidelines, a background image, a separator View, and title and
 * gallons text views under a ConstraintLayout root. The inflate overloads produce the tree and
 * pass it to bind. bind checks the seven children in order and either builds the binding with all
 * of them or throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines carry no content and only anchor constraints, yet they are still required here:
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final View separatorTitle;

  @NonNull
  public final AppCompatTextView textGallons;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialTicketBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull AppCompatImageView imageBackground, @NonNull View separatorTitle,
      @NonNull AppCompatTextView textGallons, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageBackground = imageBackground;
    this.separatorTitle = separatorTitle;
    this.textGallons = textGallons;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the ticket root itself for bind. The manual
    // addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.partial_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialTicketBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The order of lookups decides which id is reported: the first null found breaks out with id
    // still set to that view.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.image_background;
      AppCompatImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.separator_title;
      View separatorTitle = rootView.findViewById(id);
      if (separatorTitle == null) {
        break missingId;
      }

      id = R.id.text_gallons;
      AppCompatTextView textGallons = rootView.findViewById(id);
      if (textGallons == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast assumes a ConstraintLayout root.
      return new PartialTicketBinding((ConstraintLayout) rootView, guideline2, guideline3,
          guideline4, imageBackground, separatorTitle, textGallons, textTitle);
    }
    // Example: the three guidelines and image_background resolve but separator_title does not. The
    // message ends with a name of the form package:id/separator_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
