package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The load search filters: the drop-off date, equipment, intermediate stops, weight and the minimum rate per mile.
 */
public final class PartialLoadBoardFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputDropOffDate;

  @NonNull
  public final RecyclerView listEquipment;

  @NonNull
  public final RecyclerView listIntermediateStops;

  @NonNull
  public final RecyclerView listWeight;

  @NonNull
  public final AppCompatTextView weightLabel;

  @NonNull
  public final Slider sliderRatePerMile;

  @NonNull
  public final AppCompatTextView textMinRate;

  @NonNull
  public final AppCompatTextView textMaxRate;

  private PartialLoadBoardFiltersBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputDropOffDate, @NonNull RecyclerView listEquipment, @NonNull RecyclerView listIntermediateStops, @NonNull RecyclerView listWeight, @NonNull AppCompatTextView weightLabel, @NonNull Slider sliderRatePerMile, @NonNull AppCompatTextView textMinRate, @NonNull AppCompatTextView textMaxRate) {
    this.rootView = rootView;
    this.inputDropOffDate = inputDropOffDate;
    this.listEquipment = listEquipment;
    this.listIntermediateStops = listIntermediateStops;
    this.listWeight = listWeight;
    this.weightLabel = weightLabel;
    this.sliderRatePerMile = sliderRatePerMile;
    this.textMinRate = textMinRate;
    this.textMaxRate = textMaxRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoadBoardFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLoadBoardFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_load_board_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialLoadBoardFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_drop_off_date;
      TextInputLayout inputDropOffDate = rootView.findViewById(id);
      if (inputDropOffDate == null) {
        break missingId;
      }

      id = R.id.list_equipment;
      RecyclerView listEquipment = rootView.findViewById(id);
      if (listEquipment == null) {
        break missingId;
      }

      id = R.id.list_intermediate_stops;
      RecyclerView listIntermediateStops = rootView.findViewById(id);
      if (listIntermediateStops == null) {
        break missingId;
      }

      id = R.id.list_weight;
      RecyclerView listWeight = rootView.findViewById(id);
      if (listWeight == null) {
        break missingId;
      }

      id = R.id.weight_label;
      AppCompatTextView weightLabel = rootView.findViewById(id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.slider_rate_per_mile;
      Slider sliderRatePerMile = rootView.findViewById(id);
      if (sliderRatePerMile == null) {
        break missingId;
      }

      id = R.id.text_min_rate;
      AppCompatTextView textMinRate = rootView.findViewById(id);
      if (textMinRate == null) {
        break missingId;
      }

      id = R.id.text_max_rate;
      AppCompatTextView textMaxRate = rootView.findViewById(id);
      if (textMaxRate == null) {
        break missingId;
      }

      return new PartialLoadBoardFiltersBinding((LinearLayout) rootView, inputDropOffDate, listEquipment, listIntermediateStops, listWeight, weightLabel, sliderRatePerMile, textMinRate, textMaxRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
