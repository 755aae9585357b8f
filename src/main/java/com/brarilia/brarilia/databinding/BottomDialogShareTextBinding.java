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

/**
 * Holds direct references to the views of bottom_dialog_share_text. All three children are required.
 */
public final class BottomDialogShareTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonEmail;

  @NonNull
  public final MaterialButton buttonText;

  @NonNull
  public final AppCompatTextView textTitle;

  private BottomDialogShareTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonEmail, @NonNull MaterialButton buttonText,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonEmail = buttonEmail;
    this.buttonText = buttonText;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogShareTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogShareTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately below, so the
    // root is added to parent at most once.
    View root = inflater.inflate(R.layout.bottom_dialog_share_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogShareTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup, so the message names the
    // first absent view.
    missingId: {
      id = R.id.button_email;
      MaterialButton buttonEmail = (MaterialButton) rootView.findViewById(id);
      if (buttonEmail == null) {
        break missingId;
      }

      id = R.id.button_text;
      MaterialButton buttonText = (MaterialButton) rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomDialogShareTextBinding((ConstraintLayout) rootView, buttonEmail, buttonText,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
