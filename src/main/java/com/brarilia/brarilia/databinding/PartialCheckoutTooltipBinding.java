/*
 * Binds the partial_checkout_tooltip layout, a ConstraintLayout root holding a submit button and
 * title and description text views. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds the three children by id in order: button, description, then title. It builds
 * the binding only if all three exist and otherwise throws, naming the first id that failed.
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

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialCheckoutTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialCheckoutTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSubmit, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCheckoutTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCheckoutTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params, because attachment is left to the check
    // below.
    View root = inflater.inflate(R.layout.partial_checkout_tooltip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCheckoutTooltipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button_submit;
      MaterialButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is reached only after all three lookups
      // succeed.
      return new PartialCheckoutTooltipBinding((ConstraintLayout) rootView, buttonSubmit,
          textDescription, textTitle);
    }
    // If the button is found but text_description is not, id holds R.id.text_description, so the
    // message names that view and text_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
