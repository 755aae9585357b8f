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

/**
 * The views of dialog_card_unlock_error: why the unlock failed, the attempts left and its three buttons.
 */
public final class DialogCardUnlockErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final AppCompatTextView descriptionInvalidCard;

  @NonNull
  public final AppCompatTextView descriptionInvalidCardAttemptsLeft;

  @NonNull
  public final AppCompatTextView textInvalidCardLabel;

  private DialogCardUnlockErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel,
      @NonNull MaterialButton buttonOk,
      @NonNull MaterialButton buttonRetry,
      @NonNull AppCompatTextView descriptionInvalidCard,
      @NonNull AppCompatTextView descriptionInvalidCardAttemptsLeft,
      @NonNull AppCompatTextView textInvalidCardLabel) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.buttonRetry = buttonRetry;
    this.descriptionInvalidCard = descriptionInvalidCard;
    this.descriptionInvalidCardAttemptsLeft = descriptionInvalidCardAttemptsLeft;
    this.textInvalidCardLabel = textInvalidCardLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardUnlockErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardUnlockErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_card_unlock_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardUnlockErrorBinding bind(@NonNull View rootView) {
    // The first missing view ends the block, and only its id appears in the error.
    int id;
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      MaterialButton buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_retry;
      MaterialButton buttonRetry = rootView.findViewById(id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.description_invalid_card;
      AppCompatTextView descriptionInvalidCard = rootView.findViewById(id);
      if (descriptionInvalidCard == null) {
        break missingId;
      }

      id = R.id.description_invalid_card_attempts_left;
      AppCompatTextView descriptionInvalidCardAttemptsLeft = rootView.findViewById(id);
      if (descriptionInvalidCardAttemptsLeft == null) {
        break missingId;
      }

      id = R.id.text_invalid_card_label;
      AppCompatTextView textInvalidCardLabel = rootView.findViewById(id);
      if (textInvalidCardLabel == null) {
        break missingId;
      }

      return new DialogCardUnlockErrorBinding((ConstraintLayout) rootView, buttonCancel, buttonOk, buttonRetry, descriptionInvalidCard, descriptionInvalidCardAttemptsLeft, textInvalidCardLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
