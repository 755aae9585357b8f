/*
 * Wraps a row view so callers get its remind button and two texts as fields. bind builds it from
 * an inflated view, trying the button, then the name text, then the state text. It throws on the
 * first one that is absent.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * ConstraintLayout root holding the remind button and the name and state texts of an invitation
 * row (the views of item_referrals_content_list_invitation). The two texts share a type, so
 * swapping them still compiles.
 */
public final class ButtonTwoTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRemind;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textState;

  public ButtonTwoTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRemind, @NonNull AppCompatTextView textName,
      @NonNull AppCompatTextView textState) {
    this.rootView = rootView;
    this.buttonRemind = buttonRemind;
    this.textName = textName;
    this.textState = textState;
  }

  @NonNull
  public static ButtonTwoTextBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null leaves this block with id set to the view being sought, so the
    // message after the block names the first absent view.
    missingId: {
      id = R.id.buttonRemind;
      // View.findViewById also matches rootView itself if its id is the one sought. Its generic
      // result takes the assigned type, so a view of another class under this id throws
      // ClassCastException instead of yielding null.
      MaterialButton buttonRemind = rootView.findViewById(id);
      if (buttonRemind == null) {
        break missingId;
      }

      id = R.id.textName;
      AppCompatTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textState;
      AppCompatTextView textState = rootView.findViewById(id);
      if (textState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all three children were
      // found.
      return new ButtonTwoTextBinding((ConstraintLayout) rootView, buttonRemind, textName,
          textState);
    }
    // getResourceName yields package:type/entry, so a missing name text gives a message ending in
    // ":id/textName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
