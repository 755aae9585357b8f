package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * Binds partial_truck_stop_details_info, the truck-stop details' upper block: the two-factor and
 * contact-support banners, the less-IFTA price, the favourite and truck-route buttons (or the plain
 * button row), the parking status and its buttons.
 */
public final class PartialTruckStopDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialTwoFaBannerBinding layoutTwoFaBanner;

  @NonNull
  public final PartialContactSupportBannerBinding layoutContactSupportBanner;

  @NonNull
  public final AppCompatTextView textLessIftaPrice;

  @NonNull
  public final MaterialButton buttonFavoriteStar;

  @NonNull
  public final MaterialButton buttonTruckRoute;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final PartialTruckStopStatusButtonsBinding layoutStatusButtons;

  @NonNull
  public final AppCompatTextView textParkingStatus;

  private PartialTruckStopDetailsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialTwoFaBannerBinding layoutTwoFaBanner,
      @NonNull PartialContactSupportBannerBinding layoutContactSupportBanner,
      @NonNull AppCompatTextView textLessIftaPrice, @NonNull MaterialButton buttonFavoriteStar,
      @NonNull MaterialButton buttonTruckRoute, @NonNull LinearLayout buttonContainer,
      @NonNull PartialTruckStopStatusButtonsBinding layoutStatusButtons,
      @NonNull AppCompatTextView textParkingStatus) {
    this.rootView = rootView;
    this.layoutTwoFaBanner = layoutTwoFaBanner;
    this.layoutContactSupportBanner = layoutContactSupportBanner;
    this.textLessIftaPrice = textLessIftaPrice;
    this.buttonFavoriteStar = buttonFavoriteStar;
    this.buttonTruckRoute = buttonTruckRoute;
    this.buttonContainer = buttonContainer;
    this.layoutStatusButtons = layoutStatusButtons;
    this.textParkingStatus = textParkingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTruckStopDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_truck_stop_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialTruckStopDetailsInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutTwoFaBanner;
      View layoutTwoFaBanner = rootView.findViewById(id);
      if (layoutTwoFaBanner == null) {
        break missingId;
      }
      PartialTwoFaBannerBinding binding_layoutTwoFaBanner = PartialTwoFaBannerBinding.bind(layoutTwoFaBanner);

      id = R.id.layoutContactSupportBanner;
      View layoutContactSupportBanner = rootView.findViewById(id);
      if (layoutContactSupportBanner == null) {
        break missingId;
      }
      PartialContactSupportBannerBinding binding_layoutContactSupportBanner = PartialContactSupportBannerBinding.bind(layoutContactSupportBanner);

      id = R.id.textLessIftaPrice;
      AppCompatTextView textLessIftaPrice = rootView.findViewById(id);
      if (textLessIftaPrice == null) {
        break missingId;
      }

      id = R.id.buttonFavoriteStar;
      MaterialButton buttonFavoriteStar = rootView.findViewById(id);
      if (buttonFavoriteStar == null) {
        break missingId;
      }

      id = R.id.buttonTruckRoute;
      MaterialButton buttonTruckRoute = rootView.findViewById(id);
      if (buttonTruckRoute == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.layoutStatusButtons;
      View layoutStatusButtons = rootView.findViewById(id);
      if (layoutStatusButtons == null) {
        break missingId;
      }
      PartialTruckStopStatusButtonsBinding binding_layoutStatusButtons = PartialTruckStopStatusButtonsBinding.bind(layoutStatusButtons);

      id = R.id.textParkingStatus;
      AppCompatTextView textParkingStatus = rootView.findViewById(id);
      if (textParkingStatus == null) {
        break missingId;
      }

      return new PartialTruckStopDetailsInfoBinding((ConstraintLayout) rootView,
          binding_layoutTwoFaBanner, binding_layoutContactSupportBanner, textLessIftaPrice,
          buttonFavoriteStar, buttonTruckRoute, buttonContainer, binding_layoutStatusButtons,
          textParkingStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
