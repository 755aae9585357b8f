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

import com.brarilia.brarilia.R;

/**
 * The business's address form.
 */
public final class FragmentMsaBusinessAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressFormBinding addressForm;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final AppCompatTextView text;

  private FragmentMsaBusinessAddressBinding(@NonNull LinearLayout rootView, @NonNull AddressFormBinding addressForm, @NonNull MaterialButton buttonNext, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.buttonNext = buttonNext;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsaBusinessAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsaBusinessAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msa_business_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsaBusinessAddressBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.address_form;
      View addressFormView = rootView.findViewById(id);
      if (addressFormView == null) {
        break missingId;
      }
      AddressFormBinding addressForm = AddressFormBinding.bind(addressFormView);

      id = R.id.button_next;
      MaterialButton buttonNext = (MaterialButton) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = (AppCompatTextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new FragmentMsaBusinessAddressBinding((LinearLayout) rootView, addressForm, buttonNext, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
