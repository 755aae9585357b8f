package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * Binds partial_find_fuel_primary_action, the route search bar's primary action button.
 */
public final class PartialFindFuelPrimaryActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonPrimaryAction;

  private PartialFindFuelPrimaryActionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonPrimaryAction) {
    this.rootView = rootView;
    this.buttonPrimaryAction = buttonPrimaryAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelPrimaryActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelPrimaryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_find_fuel_primary_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelPrimaryActionBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found.
    missingId: {
      id = R.id.buttonPrimaryAction;
      MaterialButton buttonPrimaryAction = rootView.findViewById(id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      return new PartialFindFuelPrimaryActionBinding((FrameLayout) rootView, buttonPrimaryAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
