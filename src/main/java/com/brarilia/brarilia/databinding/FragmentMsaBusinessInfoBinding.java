package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import com.brarilia.brarilia.R;

/**
 * The business's basic information form.
 */
public final class FragmentMsaBusinessInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView applicationInfo;

  @NonNull
  public final LinearLayout businessInfoGroup;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownCompanyType;

  @NonNull
  public final TextInputLayout inputAnnualRevenue;

  @NonNull
  public final TextInputLayout inputBusinessPhone;

  @NonNull
  public final TextInputLayout inputCompanyType;

  @NonNull
  public final TextInputLayout inputEin;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputLegalName;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding lRecentlyAddedFundsProgress;

  private FragmentMsaBusinessInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView applicationInfo, @NonNull LinearLayout businessInfoGroup, @NonNull MaterialButton buttonNext, @NonNull MaterialAutoCompleteTextView dropdownCompanyType, @NonNull TextInputLayout inputAnnualRevenue, @NonNull TextInputLayout inputBusinessPhone, @NonNull TextInputLayout inputCompanyType, @NonNull TextInputLayout inputEin, @NonNull TextInputLayout inputEmail, @NonNull TextInputLayout inputLegalName, @NonNull PartialCircularLoadingIndicatorBinding lRecentlyAddedFundsProgress) {
    this.rootView = rootView;
    this.applicationInfo = applicationInfo;
    this.businessInfoGroup = businessInfoGroup;
    this.buttonNext = buttonNext;
    this.dropdownCompanyType = dropdownCompanyType;
    this.inputAnnualRevenue = inputAnnualRevenue;
    this.inputBusinessPhone = inputBusinessPhone;
    this.inputCompanyType = inputCompanyType;
    this.inputEin = inputEin;
    this.inputEmail = inputEmail;
    this.inputLegalName = inputLegalName;
    this.lRecentlyAddedFundsProgress = lRecentlyAddedFundsProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsaBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsaBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msa_business_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsaBusinessInfoBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.application_info;
      AppCompatTextView applicationInfo = (AppCompatTextView) rootView.findViewById(id);
      if (applicationInfo == null) {
        break missingId;
      }

      id = R.id.business_info_group;
      LinearLayout businessInfoGroup = (LinearLayout) rootView.findViewById(id);
      if (businessInfoGroup == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = (MaterialButton) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.dropdown_company_type;
      MaterialAutoCompleteTextView dropdownCompanyType = (MaterialAutoCompleteTextView) rootView.findViewById(id);
      if (dropdownCompanyType == null) {
        break missingId;
      }

      id = R.id.input_annual_revenue;
      TextInputLayout inputAnnualRevenue = (TextInputLayout) rootView.findViewById(id);
      if (inputAnnualRevenue == null) {
        break missingId;
      }

      id = R.id.input_business_phone;
      TextInputLayout inputBusinessPhone = (TextInputLayout) rootView.findViewById(id);
      if (inputBusinessPhone == null) {
        break missingId;
      }

      id = R.id.input_company_type;
      TextInputLayout inputCompanyType = (TextInputLayout) rootView.findViewById(id);
      if (inputCompanyType == null) {
        break missingId;
      }

      id = R.id.input_ein;
      TextInputLayout inputEin = (TextInputLayout) rootView.findViewById(id);
      if (inputEin == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = (TextInputLayout) rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_legal_name;
      TextInputLayout inputLegalName = (TextInputLayout) rootView.findViewById(id);
      if (inputLegalName == null) {
        break missingId;
      }

      id = R.id.l_recently_added_funds_progress;
      View lRecentlyAddedFundsProgressView = rootView.findViewById(id);
      if (lRecentlyAddedFundsProgressView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding lRecentlyAddedFundsProgress = PartialCircularLoadingIndicatorBinding.bind(lRecentlyAddedFundsProgressView);

      return new FragmentMsaBusinessInfoBinding((LinearLayout) rootView, applicationInfo, businessInfoGroup, buttonNext, dropdownCompanyType, inputAnnualRevenue, inputBusinessPhone, inputCompanyType, inputEin, inputEmail, inputLegalName, lRecentlyAddedFundsProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
