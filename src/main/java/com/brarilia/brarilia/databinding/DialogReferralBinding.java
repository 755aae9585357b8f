package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for dialog_referral: invite friends, or not now.
 */
public final class DialogReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonInvite;

  @NonNull
  public final MaterialButton buttonCancel;

  private DialogReferralBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonInvite, @NonNull MaterialButton buttonCancel) {
    this.rootView = rootView;
    this.buttonInvite = buttonInvite;
    this.buttonCancel = buttonCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_invite;
      MaterialButton buttonInvite = rootView.findViewById(id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      return new DialogReferralBinding((ConstraintLayout) rootView, buttonInvite, buttonCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
