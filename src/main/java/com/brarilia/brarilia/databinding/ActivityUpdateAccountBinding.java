package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of activity_update_account (the account edit form), resolved once in bind.
 */
public final class ActivityUpdateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAccountDeactivation;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingProgress;

  @NonNull
  public final CarrierInfoBinding sectionCarrierInfo;

  @NonNull
  public final TextInputLayout textInputDateOfBirth;

  @NonNull
  public final TextInputLayout textInputDisplayName;

  @NonNull
  public final TextInputLayout textInputDriverRange;

  @NonNull
  public final MaterialAutoCompleteTextView textInputDriverRangeValue;

  @NonNull
  public final MaterialAutoCompleteTextView textInputDriverTypeValue;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textTruckNumber;

  @NonNull
  public final SwitchCompat toggleShowDisplayName;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUpdateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAccountDeactivation,
      @NonNull PartialCircularLoadingIndicatorBinding loadingProgress,
      @NonNull CarrierInfoBinding sectionCarrierInfo,
      @NonNull TextInputLayout textInputDateOfBirth,
      @NonNull TextInputLayout textInputDisplayName,
      @NonNull TextInputLayout textInputDriverRange,
      @NonNull MaterialAutoCompleteTextView textInputDriverRangeValue,
      @NonNull MaterialAutoCompleteTextView textInputDriverTypeValue,
      @NonNull TextInputLayout textInputEmail,
      @NonNull TextInputLayout textInputFirstName,
      @NonNull TextInputLayout textInputLastName,
      @NonNull TextInputLayout textInputPhone,
      @NonNull TextInputLayout textTruckNumber,
      @NonNull SwitchCompat toggleShowDisplayName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonAccountDeactivation = buttonAccountDeactivation;
    this.loadingProgress = loadingProgress;
    this.sectionCarrierInfo = sectionCarrierInfo;
    this.textInputDateOfBirth = textInputDateOfBirth;
    this.textInputDisplayName = textInputDisplayName;
    this.textInputDriverRange = textInputDriverRange;
    this.textInputDriverRangeValue = textInputDriverRangeValue;
    this.textInputDriverTypeValue = textInputDriverTypeValue;
    this.textInputEmail = textInputEmail;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
    this.textInputPhone = textInputPhone;
    this.textTruckNumber = textTruckNumber;
    this.toggleShowDisplayName = toggleShowDisplayName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAccountBinding bind(@NonNull View rootView) {
    // The id of the first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.button_account_deactivation;
      MaterialButton buttonAccountDeactivation = rootView.findViewById(id);
      if (buttonAccountDeactivation == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      View loadingProgressView = rootView.findViewById(id);
      if (loadingProgressView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding loadingProgress = PartialCircularLoadingIndicatorBinding.bind(loadingProgressView);

      id = R.id.section_carrier_info;
      View sectionCarrierInfoView = rootView.findViewById(id);
      if (sectionCarrierInfoView == null) {
        break missingId;
      }
      CarrierInfoBinding sectionCarrierInfo = CarrierInfoBinding.bind(sectionCarrierInfoView);

      id = R.id.text_input_date_of_birth;
      TextInputLayout textInputDateOfBirth = rootView.findViewById(id);
      if (textInputDateOfBirth == null) {
        break missingId;
      }

      id = R.id.text_input_display_name;
      TextInputLayout textInputDisplayName = rootView.findViewById(id);
      if (textInputDisplayName == null) {
        break missingId;
      }

      id = R.id.text_input_driver_range;
      TextInputLayout textInputDriverRange = rootView.findViewById(id);
      if (textInputDriverRange == null) {
        break missingId;
      }

      id = R.id.text_input_driver_range_value;
      MaterialAutoCompleteTextView textInputDriverRangeValue = rootView.findViewById(id);
      if (textInputDriverRangeValue == null) {
        break missingId;
      }

      id = R.id.text_input_driver_type_value;
      MaterialAutoCompleteTextView textInputDriverTypeValue = rootView.findViewById(id);
      if (textInputDriverTypeValue == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_first_name;
      TextInputLayout textInputFirstName = rootView.findViewById(id);
      if (textInputFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_last_name;
      TextInputLayout textInputLastName = rootView.findViewById(id);
      if (textInputLastName == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.text_truck_number;
      TextInputLayout textTruckNumber = rootView.findViewById(id);
      if (textTruckNumber == null) {
        break missingId;
      }

      id = R.id.toggle_show_display_name;
      SwitchCompat toggleShowDisplayName = rootView.findViewById(id);
      if (toggleShowDisplayName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUpdateAccountBinding((LinearLayout) rootView, buttonAccountDeactivation, loadingProgress, sectionCarrierInfo, textInputDateOfBirth, textInputDisplayName, textInputDriverRange, textInputDriverRangeValue, textInputDriverTypeValue, textInputEmail, textInputFirstName, textInputLastName, textInputPhone, textTruckNumber, toggleShowDisplayName, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
