package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


import com.brarilia.brarilia.R;

/**
 * A row of the application summary: the business or an owner.
 */
public final class AccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView buttonEdit;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView textTin;

  @NonNull
  public final AppCompatTextView textType;

  @NonNull
  public final AppCompatTextView infoText;

  public AccountItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView buttonEdit, @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView emailText, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView textTin, @NonNull AppCompatTextView textType, @NonNull AppCompatTextView infoText) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.addressText = addressText;
    this.emailText = emailText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.textTin = textTin;
    this.textType = textType;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msa_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.button_edit;
      AppCompatTextView buttonEdit = (AppCompatTextView) rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.text_address;
      AppCompatTextView addressText = (AppCompatTextView) rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.text_email;
      AppCompatTextView emailText = (AppCompatTextView) rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView nameText = (AppCompatTextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_phone;
      AppCompatTextView phoneText = (AppCompatTextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.text_tin;
      AppCompatTextView textTin = (AppCompatTextView) rootView.findViewById(id);
      if (textTin == null) {
        break missingId;
      }

      id = R.id.text_type;
      AppCompatTextView textType = (AppCompatTextView) rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_type_or_dob;
      AppCompatTextView infoText = (AppCompatTextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      return new AccountItemBinding((LinearLayout) rootView, buttonEdit, addressText, emailText, nameText, phoneText, textTin, textType, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
