package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.brarilia.brarilia.R;

/**
 * The auto-pay dialog: its switch, back button and loading overlay.
 */
public final class FragmentAutoPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding sectionLoading;

  @NonNull
  public final SwitchMaterial switchAutoPay;

  private FragmentAutoPayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView buttonBack, @NonNull PartialCircularLoadingIndicatorBinding sectionLoading, @NonNull SwitchMaterial switchAutoPay) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.sectionLoading = sectionLoading;
    this.switchAutoPay = switchAutoPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auto_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPayBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.button_back;
      AppCompatImageView buttonBack = (AppCompatImageView) rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.section_loading;
      View sectionLoadingView = rootView.findViewById(id);
      if (sectionLoadingView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding sectionLoading = PartialCircularLoadingIndicatorBinding.bind(sectionLoadingView);

      id = R.id.switch_auto_pay;
      SwitchMaterial switchAutoPay = (SwitchMaterial) rootView.findViewById(id);
      if (switchAutoPay == null) {
        break missingId;
      }

      return new FragmentAutoPayBinding((ConstraintLayout) rootView, buttonBack, sectionLoading, switchAutoPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
