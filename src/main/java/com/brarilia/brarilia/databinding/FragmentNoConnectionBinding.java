/*
 * Binds fragment_no_connection: two texts and two buttons under a ConstraintLayout root become
 * public final fields. Both inflate overloads end in bind. bind looks each id up once, casts it
 * and builds the holder through the private constructor. It throws a NullPointerException naming
 * the first id with no matching view.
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

public final class FragmentNoConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private FragmentNoConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull MaterialButton buttonAction,
      @NonNull MaterialButton buttonCancel, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.buttonAction = buttonAction;
    this.buttonCancel = buttonCancel;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so inflate returns the new root
    // rather than the parent, which is what bind must receive. Attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_no_connection, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoConnectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = (AppCompatTextView) rootView.findViewById(id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.button_action;
      MaterialButton buttonAction = (MaterialButton) rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      // findViewById searches only this root's tree, so this lookup can match only a view inside
      // fragment_no_connection.
      id = R.id.button_cancel;
      MaterialButton buttonCancel = (MaterialButton) rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new FragmentNoConnectionBinding((ConstraintLayout) rootView, appCompatTextView2,
          buttonAction, buttonCancel, textTitle);
    }
    // If both button_action and text_title are missing, only button_action is named, since it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
