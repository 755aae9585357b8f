package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Holds the views of activity_partial_sign_up: the two stages of the progressive sign-up and the
 * loading overlay, each an included layout with its own binding.
 */
public final class ActivityPartialSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialSignUpCompleteProfileBinding sectionCompleteProfile;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding sectionLoading;

  @NonNull
  public final PartialSignUpNameAndEmailBinding sectionNameAndEmail;

  private ActivityPartialSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialSignUpCompleteProfileBinding sectionCompleteProfile,
      @NonNull PartialCircularLoadingIndicatorBinding sectionLoading,
      @NonNull PartialSignUpNameAndEmailBinding sectionNameAndEmail) {
    this.rootView = rootView;
    this.sectionCompleteProfile = sectionCompleteProfile;
    this.sectionLoading = sectionLoading;
    this.sectionNameAndEmail = sectionNameAndEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartialSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartialSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partial_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartialSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_complete_profile;
      View sectionCompleteProfile = rootView.findViewById(id);
      if (sectionCompleteProfile == null) {
        break missingId;
      }
      PartialSignUpCompleteProfileBinding binding_sectionCompleteProfile = PartialSignUpCompleteProfileBinding.bind(sectionCompleteProfile);

      id = R.id.section_loading;
      View sectionLoading = rootView.findViewById(id);
      if (sectionLoading == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_sectionLoading = PartialCircularLoadingIndicatorBinding.bind(sectionLoading);

      id = R.id.section_name_and_email;
      View sectionNameAndEmail = rootView.findViewById(id);
      if (sectionNameAndEmail == null) {
        break missingId;
      }
      PartialSignUpNameAndEmailBinding binding_sectionNameAndEmail = PartialSignUpNameAndEmailBinding.bind(sectionNameAndEmail);

      return new ActivityPartialSignUpBinding((ConstraintLayout) rootView, binding_sectionCompleteProfile,
          binding_sectionLoading, binding_sectionNameAndEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
