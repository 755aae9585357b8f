package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.route.view.RoutePreferenceOptionView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_route_trip_details. RouteTripDetailsFragment looks the views up itself and
 * builds it; text_current_fuel_tank_level and text_hours_of_service must exist but are not kept.
 */
public final class FragmentRouteTripDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton buttonNext;
    @NonNull
    public final MaterialButton buttonSkip;
    @NonNull
    public final View divider;
    @NonNull
    public final TextInputLayout inputHoursOfServiceRemaining;
    @NonNull
    public final MaterialAutoCompleteTextView inputHoursOfServiceRemainingText;
    @NonNull
    public final RecyclerView listAmenities;
    @NonNull
    public final RecyclerView listTruckStopBrands;
    @NonNull
    public final RoutePreferenceOptionView option25Percent;
    @NonNull
    public final RoutePreferenceOptionView option50Percent;
    @NonNull
    public final RoutePreferenceOptionView option75Percent;
    @NonNull
    public final ContentLoadingProgressBar progress;
    @NonNull
    public final AppCompatTextView textAmenities;
    @NonNull
    public final AppCompatTextView textTruckStopBrands;
    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentRouteTripDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonNext,
            @NonNull MaterialButton buttonSkip, @NonNull View divider,
            @NonNull TextInputLayout inputHoursOfServiceRemaining,
            @NonNull MaterialAutoCompleteTextView inputHoursOfServiceRemainingText, @NonNull RecyclerView listAmenities,
            @NonNull RecyclerView listTruckStopBrands, @NonNull RoutePreferenceOptionView option25Percent,
            @NonNull RoutePreferenceOptionView option50Percent, @NonNull RoutePreferenceOptionView option75Percent,
            @NonNull ContentLoadingProgressBar progress, @NonNull AppCompatTextView textAmenities,
            @NonNull AppCompatTextView textTruckStopBrands, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.buttonSkip = buttonSkip;
        this.divider = divider;
        this.inputHoursOfServiceRemaining = inputHoursOfServiceRemaining;
        this.inputHoursOfServiceRemainingText = inputHoursOfServiceRemainingText;
        this.listAmenities = listAmenities;
        this.listTruckStopBrands = listTruckStopBrands;
        this.option25Percent = option25Percent;
        this.option50Percent = option50Percent;
        this.option75Percent = option75Percent;
        this.progress = progress;
        this.textAmenities = textAmenities;
        this.textTruckStopBrands = textTruckStopBrands;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
