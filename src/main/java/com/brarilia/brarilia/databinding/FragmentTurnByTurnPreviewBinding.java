package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.route.view.RoutePlannerView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

/** Binding for fragment_turn_by_turn_preview: the root and the views its screen uses, each required. */
public final class FragmentTurnByTurnPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MapView map;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final FrameLayout bottomSheetContainer;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final RoutePlannerView routePlanner;

    @NonNull
    public final AppCompatTextView stopsText;

    @NonNull
    public final CheckBox avoidTollsCheckBox;

    @NonNull
    public final MaterialSwitch materialSwitch;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final LinearLayout unitLayout;

    @NonNull
    public final AppCompatTextView textDuration;

    @NonNull
    public final AppCompatTextView textDistance;

    @NonNull
    public final MaterialButton buttonGo;

    private FragmentTurnByTurnPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull MapView map, @NonNull MaterialButton closeButton, @NonNull FrameLayout bottomSheetContainer, @NonNull LinearLayout bottomSheet, @NonNull RoutePlannerView routePlanner, @NonNull AppCompatTextView stopsText, @NonNull CheckBox avoidTollsCheckBox, @NonNull MaterialSwitch materialSwitch, @NonNull ProgressBar progressLoading, @NonNull LinearLayout unitLayout, @NonNull AppCompatTextView textDuration, @NonNull AppCompatTextView textDistance, @NonNull MaterialButton buttonGo) {
        this.rootView = rootView;
        this.map = map;
        this.closeButton = closeButton;
        this.bottomSheetContainer = bottomSheetContainer;
        this.bottomSheet = bottomSheet;
        this.routePlanner = routePlanner;
        this.stopsText = stopsText;
        this.avoidTollsCheckBox = avoidTollsCheckBox;
        this.materialSwitch = materialSwitch;
        this.progressLoading = progressLoading;
        this.unitLayout = unitLayout;
        this.textDuration = textDuration;
        this.textDistance = textDistance;
        this.buttonGo = buttonGo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTurnByTurnPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTurnByTurnPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_turn_by_turn_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in turn; the id of the first one missing names it in the exception.
     */
    @NonNull
    public static FragmentTurnByTurnPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }
            id = R.id.close_button;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.bottom_sheet_container;
            FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetContainer == null) {
                break missingId;
            }
            id = R.id.bottom_sheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }
            id = R.id.route_planner;
            RoutePlannerView routePlanner = ViewBindings.findChildViewById(rootView, id);
            if (routePlanner == null) {
                break missingId;
            }
            id = R.id.stops_text;
            AppCompatTextView stopsText = ViewBindings.findChildViewById(rootView, id);
            if (stopsText == null) {
                break missingId;
            }
            id = R.id.avoid_tolls_check_box;
            CheckBox avoidTollsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (avoidTollsCheckBox == null) {
                break missingId;
            }
            id = R.id.material_switch;
            MaterialSwitch materialSwitch = ViewBindings.findChildViewById(rootView, id);
            if (materialSwitch == null) {
                break missingId;
            }
            id = R.id.progress_loading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }
            id = R.id.unit_layout;
            LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
            if (unitLayout == null) {
                break missingId;
            }
            id = R.id.text_duration;
            AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, id);
            if (textDuration == null) {
                break missingId;
            }
            id = R.id.text_distance;
            AppCompatTextView textDistance = ViewBindings.findChildViewById(rootView, id);
            if (textDistance == null) {
                break missingId;
            }
            id = R.id.button_go;
            MaterialButton buttonGo = ViewBindings.findChildViewById(rootView, id);
            if (buttonGo == null) {
                break missingId;
            }
            return new FragmentTurnByTurnPreviewBinding((ConstraintLayout) rootView, map, closeButton, bottomSheetContainer, bottomSheet, routePlanner, stopsText, avoidTollsCheckBox, materialSwitch, progressLoading, unitLayout, textDuration, textDistance, buttonGo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
