/*
 * Inflates the owner-address screen and checks that its next button, included form section,
 * description and title are present. It returns a binding that exposes the button, a nested
 * AddressFormBinding and the title. The included section is bound by passing the found child to
 * AddressFormBinding.bind.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class MsaOwnerAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final AddressFormBinding section;

  @NonNull
  public final AppCompatTextView titleText;

  public MsaOwnerAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull AddressFormBinding section,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.section = section;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsaOwnerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated detached; a non-null parent only shapes the root's layout params, and the caller
    // must attach the root.
    View root = inflater.inflate(R.layout.fragment_msa_owner_address, parent, false);
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_next;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.section_form;
      // Kept as a plain View because the included block's own views are resolved by
      // AddressFormBinding.
      View sectionForm = ViewBindings.findChildViewById(root, id);
      if (sectionForm == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind gets a real view; any exception it
      // throws propagates out of inflate.
      AddressFormBinding binding_section = AddressFormBinding.bind(sectionForm);

      id = R.id.text_description;
      // Required like the others: if it is absent, inflate ends with the missing-ID error.
      AppCompatTextView textDescription = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textTitle == null) {
        break missingId;
      }

      return new MsaOwnerAddressBinding((ConstraintLayout) root, nextButton, binding_section,
          textTitle);
    }
    // Only reachable by break; with button_next present and section_form absent, the message
    // carries section_form's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
