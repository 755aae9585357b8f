/*
 * Wraps a contact row: a ConstraintLayout root with name and phone text views and two action
 * buttons. bind looks up the four children one by one, jumping to a shared error path at the first
 * null, and otherwise passes them to the private constructor. inflate builds the row from
 * R.layout.item_contact and ends by calling bind on the new root.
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

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.button_action, while buttonSecondaryAction comes from
   * R.id.buttonSecondaryAction; the two ids follow different naming styles.
   */
  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textPhone;

  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull MaterialButton buttonSecondaryAction,
      @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textPhone) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.textName = textName;
    this.textPhone = textPhone;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToRoot false the inflater returns the
    // row itself, which bind needs.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonSecondaryAction;
      MaterialButton buttonSecondaryAction = rootView.findViewById(id);
      if (buttonSecondaryAction == null) {
        break missingId;
      }

      // Name and phone also use snake_case ids, text_name and text_phone, mapped to camelCase
      // fields.
      id = R.id.text_name;
      AppCompatTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      AppCompatTextView textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, buttonAction,
          buttonSecondaryAction, textName, textPhone);
    }
    // Only the first missing id is reported; later views are never looked up once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
