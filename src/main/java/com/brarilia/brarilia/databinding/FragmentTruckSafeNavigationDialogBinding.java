package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * The truck route interstitial (TruckSafeNavigationDialogFragment): navigate with the app, with
 * another app, or cancel.
 */
public final class FragmentTruckSafeNavigationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonUseBrarilia;

  @NonNull
  public final MaterialButton buttonUseAnotherApp;

  @NonNull
  public final MaterialButton buttonCancel;

  private FragmentTruckSafeNavigationDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonUseBrarilia, @NonNull MaterialButton buttonUseAnotherApp, @NonNull MaterialButton buttonCancel) {
    this.rootView = rootView;
    this.buttonUseBrarilia = buttonUseBrarilia;
    this.buttonUseAnotherApp = buttonUseAnotherApp;
    this.buttonCancel = buttonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTruckSafeNavigationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckSafeNavigationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_truck_safe_navigation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTruckSafeNavigationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_use_brarilia;
      MaterialButton buttonUseBrarilia = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUseBrarilia == null) {
        break missingId;
      }

      id = R.id.button_use_another_app;
      MaterialButton buttonUseAnotherApp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUseAnotherApp == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      return new FragmentTruckSafeNavigationDialogBinding((LinearLayout) rootView, buttonUseBrarilia, buttonUseAnotherApp, buttonCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
