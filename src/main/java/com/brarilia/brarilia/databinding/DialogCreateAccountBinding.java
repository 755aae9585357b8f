/*
 * Wraps the view tree of the create-account dialog layout and exposes its seven named child views
 * as typed, non-null fields. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which looks up every
 * child by id and only then calls the private constructor. A binding therefore exists only when
 * every required view was found with the expected type, and its references stay fixed for the
 * binding's lifetime.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class DialogCreateAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and reached only through getRoot, which narrows the
   * ViewBinding return type from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonSignup;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final FrameLayout sectionBackground;

  @NonNull
  public final View separatorIcon;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaching it is null.
   */
  private DialogCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonLogin,
      @NonNull MaterialButton buttonSignup, @NonNull AppCompatImageView imageIcon,
      @NonNull FrameLayout sectionBackground, @NonNull View separatorIcon,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonLogin = buttonLogin;
    this.buttonSignup = buttonSignup;
    this.imageIcon = imageIcon;
    this.sectionBackground = sectionBackground;
    this.separatorIcon = separatorIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static DialogCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // done separately below because inflating with attach set to true would return the parent, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_create_account, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order. If a view with one of these ids has a different type,
   * the assignment throws ClassCastException. A root that is not a ConstraintLayout fails the same
   * way at the constructor call.
   */
  @NonNull
  public static DialogCreateAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      MaterialButton buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonSignup;
      MaterialButton buttonSignup = rootView.findViewById(id);
      if (buttonSignup == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.sectionBackground;
      FrameLayout sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.separatorIcon;
      View separatorIcon = rootView.findViewById(id);
      if (separatorIcon == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogCreateAccountBinding((ConstraintLayout) rootView, buttonCancel, buttonLogin,
          buttonSignup, imageIcon, sectionBackground, separatorIcon, textTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if
    // buttonCancel is found but buttonLogin is not, id still holds R.id.buttonLogin and the
    // message ends in id/buttonLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
