/*
 * Wraps a ConstraintLayout root and its description text. bind checks the call-us text and then
 * the description text in that order, and throws a NullPointerException naming the first id it
 * lacks.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class CallUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionText;

  public CallUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CallUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bind only succeeds if text_call_us is present, but only the description text is passed on
      // and stored.
      id = R.id.text_call_us;
      AppCompatTextView textCallUs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCallUs == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CallUsBinding((ConstraintLayout) rootView, descriptionText);
    }
    // The message names the missing view as package:type/entry, for example ending in
    // ":id/text_description".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
