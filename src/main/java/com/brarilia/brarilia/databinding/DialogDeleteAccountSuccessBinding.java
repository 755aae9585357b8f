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
 * Holds the views of dialog_delete_account_success that its callers look up.
 */
public final class DialogDeleteAccountSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final MaterialButton buttonSupport;

  public DialogDeleteAccountSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonOk, @NonNull MaterialButton buttonSupport) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.buttonSupport = buttonSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_ok;
      MaterialButton buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_support;
      MaterialButton buttonSupport = rootView.findViewById(id);
      if (buttonSupport == null) {
        break missingId;
      }

      return new DialogDeleteAccountSuccessBinding((ConstraintLayout) rootView, buttonOk, buttonSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
