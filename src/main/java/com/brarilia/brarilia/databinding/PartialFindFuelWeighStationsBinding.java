package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatTextView;

import com.brarilia.brarilia.R;

/**
 * Binds partial_find_fuel_weigh_stations, the find-fuel drawer's list of weigh stations.
 */
public final class PartialFindFuelWeighStationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listWeighStations;

  @NonNull
  public final PartialTwoFaBannerBinding twoFaBanner;

  @NonNull
  public final PartialContactSupportBannerBinding contactSupportBanner;

  @NonNull
  public final AppCompatTextView textEmptyWeighStations;

  private PartialFindFuelWeighStationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listWeighStations,
      @NonNull PartialTwoFaBannerBinding twoFaBanner,
      @NonNull PartialContactSupportBannerBinding contactSupportBanner,
      @NonNull AppCompatTextView textEmptyWeighStations) {
    this.rootView = rootView;
    this.listWeighStations = listWeighStations;
    this.twoFaBanner = twoFaBanner;
    this.contactSupportBanner = contactSupportBanner;
    this.textEmptyWeighStations = textEmptyWeighStations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelWeighStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelWeighStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_find_fuel_weigh_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelWeighStationsBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found.
    missingId: {
      id = R.id.listWeighStations;
      RecyclerView listWeighStations = rootView.findViewById(id);
      if (listWeighStations == null) {
        break missingId;
      }

      id = R.id.twoFaBanner;
      View twoFaBanner = rootView.findViewById(id);
      if (twoFaBanner == null) {
        break missingId;
      }
      PartialTwoFaBannerBinding binding_twoFaBanner = PartialTwoFaBannerBinding.bind(twoFaBanner);

      id = R.id.contactSupportBanner;
      View contactSupportBanner = rootView.findViewById(id);
      if (contactSupportBanner == null) {
        break missingId;
      }
      PartialContactSupportBannerBinding binding_contactSupportBanner = PartialContactSupportBannerBinding.bind(contactSupportBanner);

      id = R.id.textEmptyWeighStations;
      AppCompatTextView textEmptyWeighStations = rootView.findViewById(id);
      if (textEmptyWeighStations == null) {
        break missingId;
      }

      return new PartialFindFuelWeighStationsBinding((LinearLayout) rootView, listWeighStations, binding_twoFaBanner, binding_contactSupportBanner, textEmptyWeighStations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
