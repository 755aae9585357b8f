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
 * The card's two printed lines, with a preview.
 */
public final class FragmentMsaCardCustomizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final TextInputLayout inputFullName;

  @NonNull
  public final TextInputLayout inputLegalBusinessName;

  @NonNull
  public final AppCompatTextView textBusinessName;

  @NonNull
  public final AppCompatTextView textOwnerName;

  private FragmentMsaCardCustomizationBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonNext, @NonNull TextInputLayout inputFullName, @NonNull TextInputLayout inputLegalBusinessName, @NonNull AppCompatTextView textBusinessName, @NonNull AppCompatTextView textOwnerName) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.inputFullName = inputFullName;
    this.inputLegalBusinessName = inputLegalBusinessName;
    this.textBusinessName = textBusinessName;
    this.textOwnerName = textOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsaCardCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsaCardCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msa_card_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsaCardCustomizationBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.button_next;
      MaterialButton buttonNext = (MaterialButton) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.input_full_name;
      TextInputLayout inputFullName = (TextInputLayout) rootView.findViewById(id);
      if (inputFullName == null) {
        break missingId;
      }

      id = R.id.input_legal_business_name;
      TextInputLayout inputLegalBusinessName = (TextInputLayout) rootView.findViewById(id);
      if (inputLegalBusinessName == null) {
        break missingId;
      }

      id = R.id.text_business_name;
      AppCompatTextView textBusinessName = (AppCompatTextView) rootView.findViewById(id);
      if (textBusinessName == null) {
        break missingId;
      }

      id = R.id.text_owner_name;
      AppCompatTextView textOwnerName = (AppCompatTextView) rootView.findViewById(id);
      if (textOwnerName == null) {
        break missingId;
      }

      return new FragmentMsaCardCustomizationBinding((LinearLayout) rootView, buttonNext, inputFullName, inputLegalBusinessName, textBusinessName, textOwnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
