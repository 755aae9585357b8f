package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * The dialog that asks to turn location on for the map or checkout, with a warning once permission is refused.
 */
public final class DialogMapLocationRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton buttonTurnOn;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textWarningMessage;

  private DialogMapLocationRequiredBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton, @NonNull MaterialButton buttonTurnOn, @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textWarningMessage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonTurnOn = buttonTurnOn;
    this.textDescription = textDescription;
    this.textWarningMessage = textWarningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapLocationRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapLocationRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_map_location_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapLocationRequiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.button_turn_on;
      MaterialButton buttonTurnOn = rootView.findViewById(id);
      if (buttonTurnOn == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_warning_message;
      AppCompatTextView textWarningMessage = rootView.findViewById(id);
      if (textWarningMessage == null) {
        break missingId;
      }

      return new DialogMapLocationRequiredBinding((LinearLayout) rootView, actionButton, buttonTurnOn, textDescription, textWarningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
