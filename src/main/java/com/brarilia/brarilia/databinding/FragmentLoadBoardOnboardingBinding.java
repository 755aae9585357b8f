package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brarilia.brarilia.R;

/**
 * The load board's first screen: the truck's defaults (equipment and mpg, the included
 * equipment_form), the save button and a loader.
 */
public final class FragmentLoadBoardOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final CircularProgressIndicator progressLoader;

  @NonNull
  public final EquipmentFormBinding sectionDefaults;

  private FragmentLoadBoardOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull MaterialButton buttonSave,
      @NonNull CircularProgressIndicator progressLoader,
      @NonNull EquipmentFormBinding sectionDefaults) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSave = buttonSave;
    this.progressLoader = progressLoader;
    this.sectionDefaults = sectionDefaults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadBoardOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_load_board_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadBoardOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }
      id = R.id.button_save;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }
      id = R.id.progress_loader;
      CircularProgressIndicator progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }
      id = R.id.section_defaults;
      View sectionDefaults = rootView.findViewById(id);
      if (sectionDefaults == null) {
        break missingId;
      }
      EquipmentFormBinding binding_sectionDefaults = EquipmentFormBinding.bind(sectionDefaults);
      return new FragmentLoadBoardOnboardingBinding((ConstraintLayout) rootView, buttonBack,
          buttonSave, progressLoader, binding_sectionDefaults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
