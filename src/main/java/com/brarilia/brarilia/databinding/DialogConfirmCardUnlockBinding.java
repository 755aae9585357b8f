package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of dialog_confirm_card_unlock: the card and vehicle fields the unlock asks for and its two buttons.
 */
public final class DialogConfirmCardUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final AppCompatTextView textDescriptionCard;

  @NonNull
  public final AppCompatTextView textDescriptionVehicle;

  @NonNull
  public final TextInputLayout textInputCard;

  @NonNull
  public final TextInputLayout textInputVehicle;

  @NonNull
  public final AppCompatTextView textTitle;

  private DialogConfirmCardUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel,
      @NonNull MaterialButton buttonConfirm,
      @NonNull AppCompatTextView textDescriptionCard,
      @NonNull AppCompatTextView textDescriptionVehicle,
      @NonNull TextInputLayout textInputCard,
      @NonNull TextInputLayout textInputVehicle,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.textDescriptionCard = textDescriptionCard;
    this.textDescriptionVehicle = textDescriptionVehicle;
    this.textInputCard = textInputCard;
    this.textInputVehicle = textInputVehicle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCardUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCardUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_card_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCardUnlockBinding bind(@NonNull View rootView) {
    // The first missing view ends the block, and only its id appears in the error.
    int id;
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      MaterialButton buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.text_description_card;
      AppCompatTextView textDescriptionCard = rootView.findViewById(id);
      if (textDescriptionCard == null) {
        break missingId;
      }

      id = R.id.text_description_vehicle;
      AppCompatTextView textDescriptionVehicle = rootView.findViewById(id);
      if (textDescriptionVehicle == null) {
        break missingId;
      }

      id = R.id.text_input_card;
      TextInputLayout textInputCard = rootView.findViewById(id);
      if (textInputCard == null) {
        break missingId;
      }

      id = R.id.text_input_vehicle;
      TextInputLayout textInputVehicle = rootView.findViewById(id);
      if (textInputVehicle == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogConfirmCardUnlockBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm, textDescriptionCard, textDescriptionVehicle, textInputCard, textInputVehicle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
