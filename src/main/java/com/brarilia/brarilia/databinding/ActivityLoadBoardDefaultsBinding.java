package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The load board defaults: the truck's equipment and fuel economy, the carrier info button, save.
 */
public final class ActivityLoadBoardDefaultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView listEquipment;

  @NonNull
  public final PartialMpgInputBinding mpgContainer;

  @NonNull
  public final MaterialButton buttonCarrierInfo;

  @NonNull
  public final MaterialButton saveButton;

  private ActivityLoadBoardDefaultsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView listEquipment, @NonNull PartialMpgInputBinding mpgContainer, @NonNull MaterialButton buttonCarrierInfo, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.listEquipment = listEquipment;
    this.mpgContainer = mpgContainer;
    this.buttonCarrierInfo = buttonCarrierInfo;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadBoardDefaultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadBoardDefaultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_load_board_defaults, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadBoardDefaultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.list_equipment;
      RecyclerView listEquipment = rootView.findViewById(id);
      if (listEquipment == null) {
        break missingId;
      }

      id = R.id.mpg_container;
      View mpgContainerView = rootView.findViewById(id);
      if (mpgContainerView == null) {
        break missingId;
      }
      PartialMpgInputBinding mpgContainer = PartialMpgInputBinding.bind(mpgContainerView);

      id = R.id.button_carrier_info;
      MaterialButton buttonCarrierInfo = rootView.findViewById(id);
      if (buttonCarrierInfo == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new ActivityLoadBoardDefaultsBinding((LinearLayout) rootView, toolbar, progressBar, listEquipment, mpgContainer, buttonCarrierInfo, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
