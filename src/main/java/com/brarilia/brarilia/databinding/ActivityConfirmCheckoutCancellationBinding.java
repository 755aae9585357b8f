/*
 * Inflates or binds the checkout cancellation confirmation layout and keeps typed references to
 * its leave and stay buttons, message text and title. Both inflate overloads pass the inflated
 * root to bind. bind looks up the four views in order and throws naming the first missing ID, so a
 * returned instance never has a null field.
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

public final class ActivityConfirmCheckoutCancellationBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLeave;

  @NonNull
  public final MaterialButton buttonStay;

  @NonNull
  public final AppCompatTextView textCancellationMessage;

  @NonNull
  public final AppCompatTextView textTitle;

  private ActivityConfirmCheckoutCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLeave, @NonNull MaterialButton buttonStay,
      @NonNull AppCompatTextView textCancellationMessage, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonLeave = buttonLeave;
    this.buttonStay = buttonStay;
    this.textCancellationMessage = textCancellationMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmCheckoutCancellationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmCheckoutCancellationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded, because attaching inside inflate would return the parent and bind
    // must receive the layout's own root. A true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_confirm_checkout_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmCheckoutCancellationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any null lookup exits with id set to that view's ID. For example, a missing textTitle skips
    // the return after three successful lookups.
    missingId: {
      id = R.id.buttonLeave;
      MaterialButton buttonLeave = rootView.findViewById(id);
      if (buttonLeave == null) {
        break missingId;
      }

      id = R.id.buttonStay;
      MaterialButton buttonStay = rootView.findViewById(id);
      if (buttonStay == null) {
        break missingId;
      }

      id = R.id.textCancellationMessage;
      AppCompatTextView textCancellationMessage = rootView.findViewById(id);
      if (textCancellationMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new ActivityConfirmCheckoutCancellationBinding((ConstraintLayout) rootView, buttonLeave,
          buttonStay, textCancellationMessage, textTitle);
    }
    // getResourceName expands the ID to package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
