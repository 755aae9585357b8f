package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handles to the views of R.layout.activity_magic_link_login. Only bind creates instances, and it throws if
 * a view is absent.
 */
public final class ActivityMagicLinkLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioGroup radioGroupType;

  @NonNull
  public final RadioButton radioEmail;

  @NonNull
  public final RadioButton radioPhone;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final MaterialButton buttonSendLink;

  @NonNull
  public final MaterialButton buttonTypePassword;

  private ActivityMagicLinkLoginBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RadioGroup radioGroupType, @NonNull RadioButton radioEmail, @NonNull RadioButton radioPhone, @NonNull TextInputLayout textInputEmail, @NonNull MaterialButton buttonSendLink, @NonNull MaterialButton buttonTypePassword) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.radioGroupType = radioGroupType;
    this.radioEmail = radioEmail;
    this.radioPhone = radioPhone;
    this.textInputEmail = textInputEmail;
    this.buttonSendLink = buttonSendLink;
    this.buttonTypePassword = buttonTypePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagicLinkLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagicLinkLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_magic_link_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagicLinkLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.radio_group_type;
      RadioGroup radioGroupType = rootView.findViewById(id);
      if (radioGroupType == null) {
        break missingId;
      }

      id = R.id.radio_email;
      RadioButton radioEmail = rootView.findViewById(id);
      if (radioEmail == null) {
        break missingId;
      }

      id = R.id.radio_phone;
      RadioButton radioPhone = rootView.findViewById(id);
      if (radioPhone == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.button_send_link;
      MaterialButton buttonSendLink = rootView.findViewById(id);
      if (buttonSendLink == null) {
        break missingId;
      }

      id = R.id.button_type_password;
      MaterialButton buttonTypePassword = rootView.findViewById(id);
      if (buttonTypePassword == null) {
        break missingId;
      }

      return new ActivityMagicLinkLoginBinding((LinearLayout) rootView, toolbar, radioGroupType, radioEmail, radioPhone, textInputEmail, buttonSendLink, buttonTypePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
