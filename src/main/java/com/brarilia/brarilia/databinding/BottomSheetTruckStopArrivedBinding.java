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
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/** Binding for bottom_sheet_truck_stop_arrived: the root and the views its screen uses, each required. */
public final class BottomSheetTruckStopArrivedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView textArrived;

    @NonNull
    public final AppCompatTextView textDestinationName;

    @NonNull
    public final RecyclerView truckStopProducts;

    @NonNull
    public final MaterialButton btnGetFuelCode;

    @NonNull
    public final MaterialButton btnEndNavigation;

    private BottomSheetTruckStopArrivedBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textArrived, @NonNull AppCompatTextView textDestinationName, @NonNull RecyclerView truckStopProducts, @NonNull MaterialButton btnGetFuelCode, @NonNull MaterialButton btnEndNavigation) {
        this.rootView = rootView;
        this.textArrived = textArrived;
        this.textDestinationName = textDestinationName;
        this.truckStopProducts = truckStopProducts;
        this.btnGetFuelCode = btnGetFuelCode;
        this.btnEndNavigation = btnEndNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetTruckStopArrivedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetTruckStopArrivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_truck_stop_arrived, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in turn; the id of the first one missing names it in the exception.
     */
    @NonNull
    public static BottomSheetTruckStopArrivedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_arrived;
            AppCompatTextView textArrived = ViewBindings.findChildViewById(rootView, id);
            if (textArrived == null) {
                break missingId;
            }
            id = R.id.text_destination_name;
            AppCompatTextView textDestinationName = ViewBindings.findChildViewById(rootView, id);
            if (textDestinationName == null) {
                break missingId;
            }
            id = R.id.truck_stop_products;
            RecyclerView truckStopProducts = ViewBindings.findChildViewById(rootView, id);
            if (truckStopProducts == null) {
                break missingId;
            }
            id = R.id.btn_get_fuel_code;
            MaterialButton btnGetFuelCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetFuelCode == null) {
                break missingId;
            }
            id = R.id.btn_end_navigation;
            MaterialButton btnEndNavigation = ViewBindings.findChildViewById(rootView, id);
            if (btnEndNavigation == null) {
                break missingId;
            }
            return new BottomSheetTruckStopArrivedBinding((LinearLayout) rootView, textArrived, textDestinationName, truckStopProducts, btnGetFuelCode, btnEndNavigation);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
