package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of dialog_environment_selector that its callers look up.
 */
public final class DialogEnviromentSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView inputEnvironmentOption;

  @NonNull
  public final TextInputLayout textInputEnvironmentDomain;

  @NonNull
  public final TextInputLayout textInputEnvironmentLabel;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final CircularProgressIndicator progressAction;

  public DialogEnviromentSelectorBinding(@NonNull LinearLayout rootView, @NonNull MaterialAutoCompleteTextView inputEnvironmentOption, @NonNull TextInputLayout textInputEnvironmentDomain, @NonNull TextInputLayout textInputEnvironmentLabel, @NonNull MaterialButton buttonSave, @NonNull CircularProgressIndicator progressAction) {
    this.rootView = rootView;
    this.inputEnvironmentOption = inputEnvironmentOption;
    this.textInputEnvironmentDomain = textInputEnvironmentDomain;
    this.textInputEnvironmentLabel = textInputEnvironmentLabel;
    this.buttonSave = buttonSave;
    this.progressAction = progressAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnviromentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnviromentSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_environment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnviromentSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_environment_option;
      MaterialAutoCompleteTextView inputEnvironmentOption = rootView.findViewById(id);
      if (inputEnvironmentOption == null) {
        break missingId;
      }

      id = R.id.text_input_environment_domain;
      TextInputLayout textInputEnvironmentDomain = rootView.findViewById(id);
      if (textInputEnvironmentDomain == null) {
        break missingId;
      }

      id = R.id.text_input_environment_label;
      TextInputLayout textInputEnvironmentLabel = rootView.findViewById(id);
      if (textInputEnvironmentLabel == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.progress_action;
      CircularProgressIndicator progressAction = rootView.findViewById(id);
      if (progressAction == null) {
        break missingId;
      }

      return new DialogEnviromentSelectorBinding((LinearLayout) rootView, inputEnvironmentOption, textInputEnvironmentDomain, textInputEnvironmentLabel, buttonSave, progressAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
