package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/** Binding for bottom_sheet_fuel_stop_recommendation: the root and the views its screen uses, each required. */
public final class BottomSheetFuelStopRecommendationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView textRecommendationTitle;

    @NonNull
    public final AppCompatTextView textStopName;

    @NonNull
    public final AppCompatTextView textQuickDetour;

    @NonNull
    public final AppCompatTextView textSavings;

    @NonNull
    public final MaterialButton btnDismiss;

    @NonNull
    public final MaterialButton btnAddStop;

    private BottomSheetFuelStopRecommendationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textRecommendationTitle, @NonNull AppCompatTextView textStopName, @NonNull AppCompatTextView textQuickDetour, @NonNull AppCompatTextView textSavings, @NonNull MaterialButton btnDismiss, @NonNull MaterialButton btnAddStop) {
        this.rootView = rootView;
        this.textRecommendationTitle = textRecommendationTitle;
        this.textStopName = textStopName;
        this.textQuickDetour = textQuickDetour;
        this.textSavings = textSavings;
        this.btnDismiss = btnDismiss;
        this.btnAddStop = btnAddStop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFuelStopRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFuelStopRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_fuel_stop_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in turn; the id of the first one missing names it in the exception.
     */
    @NonNull
    public static BottomSheetFuelStopRecommendationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_recommendation_title;
            AppCompatTextView textRecommendationTitle = ViewBindings.findChildViewById(rootView, id);
            if (textRecommendationTitle == null) {
                break missingId;
            }
            id = R.id.text_stop_name;
            AppCompatTextView textStopName = ViewBindings.findChildViewById(rootView, id);
            if (textStopName == null) {
                break missingId;
            }
            id = R.id.text_quick_detour;
            AppCompatTextView textQuickDetour = ViewBindings.findChildViewById(rootView, id);
            if (textQuickDetour == null) {
                break missingId;
            }
            id = R.id.text_savings;
            AppCompatTextView textSavings = ViewBindings.findChildViewById(rootView, id);
            if (textSavings == null) {
                break missingId;
            }
            id = R.id.btn_dismiss;
            MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }
            id = R.id.btn_add_stop;
            MaterialButton btnAddStop = ViewBindings.findChildViewById(rootView, id);
            if (btnAddStop == null) {
                break missingId;
            }
            return new BottomSheetFuelStopRecommendationBinding((LinearLayout) rootView, textRecommendationTitle, textStopName, textQuickDetour, textSavings, btnDismiss, btnAddStop);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
