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
 * Holds direct references to the views of dialog_credit_card_fee. Every listed view is required.
 */
public final class DialogCreditCardFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final MaterialButton buttonGotIt;

  private DialogCreditCardFeeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView text, @NonNull MaterialButton buttonGotIt) {
    this.rootView = rootView;
    this.text = text;
    this.buttonGotIt = buttonGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditCardFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditCardFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_credit_card_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditCardFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = (AppCompatTextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.button_got_it;
      MaterialButton buttonGotIt = (MaterialButton) rootView.findViewById(id);
      if (buttonGotIt == null) {
        break missingId;
      }

      return new DialogCreditCardFeeBinding((ConstraintLayout) rootView, text, buttonGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
