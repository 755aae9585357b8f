/*
 * Binds the fragment_edit_bank_account_options layout to two buttons, buttonChange and
 * buttonRemove, and a title text view. inflate expands the layout without attaching and passes the
 * root to bind. bind looks up the three views by ID in order and either returns the binding or
 * throws, naming the first ID it could not find.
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

public final class FragmentEditBankAccountOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonChange;

  @NonNull
  public final MaterialButton buttonRemove;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Reached only through bind, once all three lookups have succeeded.
   */
  private FragmentEditBankAccountOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonChange, @NonNull MaterialButton buttonRemove,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.buttonRemove = buttonRemove;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBankAccountOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBankAccountOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_bank_account_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBankAccountOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the throw, and id keeps the ID that failed. For example,
    // if buttonRemove is missing, only buttonChange has been found when the exception is raised.
    missingId: {
      id = R.id.buttonChange;
      MaterialButton buttonChange = rootView.findViewById(id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.buttonRemove;
      MaterialButton buttonRemove = rootView.findViewById(id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentEditBankAccountOptionsBinding((ConstraintLayout) rootView, buttonChange,
          buttonRemove, textTitle);
    }
    // Uses the resource name, not the number, so the message identifies which of the three views
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
