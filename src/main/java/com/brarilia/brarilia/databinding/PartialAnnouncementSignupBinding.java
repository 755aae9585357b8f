/*
 * Binds the partial_announcement_signup layout, a ConstraintLayout root holding a sign-up button
 * and a message text view. The inflate overloads inflate the layout and call bind, which finds
 * both children by id, with the button checked first, and throws if either one is absent.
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

public final class PartialAnnouncementSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSignUp;

  @NonNull
  public final AppCompatTextView textMessage;

  private PartialAnnouncementSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSignUp, @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.buttonSignUp = buttonSignUp;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialAnnouncementSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialAnnouncementSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params, and attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.partial_announcement_signup, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialAnnouncementSignupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button_sign_up;
      MaterialButton buttonSignUp = rootView.findViewById(id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.textMessage;
      AppCompatTextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; both children were already found by this point.
      return new PartialAnnouncementSignupBinding((ConstraintLayout) rootView, buttonSignUp,
          textMessage);
    }
    // If the button is present but textMessage is not, id was last set to R.id.textMessage, so
    // that is the name the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
