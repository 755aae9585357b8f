/*
 * Holds the two text views of the partial_credit_earned_indicator layout, textEarned and
 * textGallonsLabel, under a ConstraintLayout root. bind finds both by id and throws naming the
 * first one absent. inflate only builds the tree before calling bind.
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

public final class PartialCreditEarnedIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textEarned;

  @NonNull
  public final AppCompatTextView textGallonsLabel;

  private PartialCreditEarnedIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textEarned, @NonNull AppCompatTextView textGallonsLabel) {
    this.rootView = rootView;
    this.textEarned = textEarned;
    this.textGallonsLabel = textGallonsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCreditEarnedIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCreditEarnedIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the explicit addView so that
    // the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.partial_credit_earned_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCreditEarnedIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // text_earned is looked up before text_gallons_label, so a layout missing both reports
    // text_earned.
    missingId: {
      id = R.id.text_earned;
      AppCompatTextView textEarned = rootView.findViewById(id);
      if (textEarned == null) {
        break missingId;
      }

      id = R.id.text_gallons_label;
      AppCompatTextView textGallonsLabel = rootView.findViewById(id);
      if (textGallonsLabel == null) {
        break missingId;
      }

      return new PartialCreditEarnedIndicatorBinding((ConstraintLayout) rootView, textEarned,
          textGallonsLabel);
    }
    // This line is reached only after a break, so the message always names an id missing from the
    // bound tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
