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
import com.google.android.material.textfield.TextInputLayout;

import com.brarilia.brarilia.R;

/**
 * An owner's date of birth and SSN form, with the check's wait overlay.
 */
public final class FragmentMsaOwnerIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final TextInputLayout inputDateOfBirth;

  @NonNull
  public final TextInputLayout inputSsn;

  @NonNull
  public final TextInputLayout inputSsn4;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding sectionInclude;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentMsaOwnerIdentityBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonNext, @NonNull TextInputLayout inputDateOfBirth, @NonNull TextInputLayout inputSsn, @NonNull TextInputLayout inputSsn4, @NonNull PartialCircularLoadingIndicatorBinding sectionInclude, @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.inputDateOfBirth = inputDateOfBirth;
    this.inputSsn = inputSsn;
    this.inputSsn4 = inputSsn4;
    this.sectionInclude = sectionInclude;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsaOwnerIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsaOwnerIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msa_owner_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsaOwnerIdentityBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.button_next;
      MaterialButton buttonNext = (MaterialButton) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.input_date_of_birth;
      TextInputLayout inputDateOfBirth = (TextInputLayout) rootView.findViewById(id);
      if (inputDateOfBirth == null) {
        break missingId;
      }

      id = R.id.input_ssn;
      TextInputLayout inputSsn = (TextInputLayout) rootView.findViewById(id);
      if (inputSsn == null) {
        break missingId;
      }

      id = R.id.input_ssn4;
      TextInputLayout inputSsn4 = (TextInputLayout) rootView.findViewById(id);
      if (inputSsn4 == null) {
        break missingId;
      }

      id = R.id.section_include;
      View sectionIncludeView = rootView.findViewById(id);
      if (sectionIncludeView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding sectionInclude = PartialCircularLoadingIndicatorBinding.bind(sectionIncludeView);

      id = R.id.text_description;
      AppCompatTextView textDescription = (AppCompatTextView) rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentMsaOwnerIdentityBinding((LinearLayout) rootView, buttonNext, inputDateOfBirth, inputSsn, inputSsn4, sectionInclude, textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
