package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.turnbyturnnavigation.view.ExpandableDragView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

/** Binding for activity_navigation: the root and the views its screen uses, each required. */
public final class ActivityNavigationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MapView map;

    @NonNull
    public final ExpandableDragView expandableInstructionsBanner;

    @NonNull
    public final MaterialButton btnRecenter;

    @NonNull
    public final MaterialButton btn3dView;

    @NonNull
    public final MaterialButton btnToggleSatellite;

    @NonNull
    public final MaterialSwitch switchToggleSatellite;

    @NonNull
    public final MaterialButton btnMute;

    @NonNull
    public final MaterialButton btnDebug;

    @NonNull
    public final ProgressBar reroutingLoadingView;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final AppCompatTextView tvTotalDistance;

    @NonNull
    public final AppCompatTextView tvTotalTime;

    @NonNull
    public final AppCompatTextView textAddStop;

    @NonNull
    public final AppCompatTextView textRemoveNextStop;

    @NonNull
    public final AppCompatTextView textReportIssue;

    @NonNull
    public final MaterialButton btnEndNavigation;

    @NonNull
    public final FrameLayout modalDialogContainer;

    private ActivityNavigationBinding(@NonNull FrameLayout rootView, @NonNull MapView map, @NonNull ExpandableDragView expandableInstructionsBanner, @NonNull MaterialButton btnRecenter, @NonNull MaterialButton btn3dView, @NonNull MaterialButton btnToggleSatellite, @NonNull MaterialSwitch switchToggleSatellite, @NonNull MaterialButton btnMute, @NonNull MaterialButton btnDebug, @NonNull ProgressBar reroutingLoadingView, @NonNull LinearLayout bottomSheet, @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvTotalDistance, @NonNull AppCompatTextView tvTotalTime, @NonNull AppCompatTextView textAddStop, @NonNull AppCompatTextView textRemoveNextStop, @NonNull AppCompatTextView textReportIssue, @NonNull MaterialButton btnEndNavigation, @NonNull FrameLayout modalDialogContainer) {
        this.rootView = rootView;
        this.map = map;
        this.expandableInstructionsBanner = expandableInstructionsBanner;
        this.btnRecenter = btnRecenter;
        this.btn3dView = btn3dView;
        this.btnToggleSatellite = btnToggleSatellite;
        this.switchToggleSatellite = switchToggleSatellite;
        this.btnMute = btnMute;
        this.btnDebug = btnDebug;
        this.reroutingLoadingView = reroutingLoadingView;
        this.bottomSheet = bottomSheet;
        this.tvDuration = tvDuration;
        this.tvTotalDistance = tvTotalDistance;
        this.tvTotalTime = tvTotalTime;
        this.textAddStop = textAddStop;
        this.textRemoveNextStop = textRemoveNextStop;
        this.textReportIssue = textReportIssue;
        this.btnEndNavigation = btnEndNavigation;
        this.modalDialogContainer = modalDialogContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in turn; the id of the first one missing names it in the exception.
     */
    @NonNull
    public static ActivityNavigationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }
            id = R.id.expandable_instructions_banner;
            ExpandableDragView expandableInstructionsBanner = ViewBindings.findChildViewById(rootView, id);
            if (expandableInstructionsBanner == null) {
                break missingId;
            }
            id = R.id.btn_recenter;
            MaterialButton btnRecenter = ViewBindings.findChildViewById(rootView, id);
            if (btnRecenter == null) {
                break missingId;
            }
            id = R.id.btn_3d_view;
            MaterialButton btn3dView = ViewBindings.findChildViewById(rootView, id);
            if (btn3dView == null) {
                break missingId;
            }
            id = R.id.btn_toggle_satellite;
            MaterialButton btnToggleSatellite = ViewBindings.findChildViewById(rootView, id);
            if (btnToggleSatellite == null) {
                break missingId;
            }
            id = R.id.switch_toggle_satellite;
            MaterialSwitch switchToggleSatellite = ViewBindings.findChildViewById(rootView, id);
            if (switchToggleSatellite == null) {
                break missingId;
            }
            id = R.id.btn_mute;
            MaterialButton btnMute = ViewBindings.findChildViewById(rootView, id);
            if (btnMute == null) {
                break missingId;
            }
            id = R.id.btn_debug;
            MaterialButton btnDebug = ViewBindings.findChildViewById(rootView, id);
            if (btnDebug == null) {
                break missingId;
            }
            id = R.id.rerouting_loading_view;
            ProgressBar reroutingLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (reroutingLoadingView == null) {
                break missingId;
            }
            id = R.id.bottom_sheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }
            id = R.id.tv_duration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.tv_total_distance;
            AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDistance == null) {
                break missingId;
            }
            id = R.id.tv_total_time;
            AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }
            id = R.id.text_add_stop;
            AppCompatTextView textAddStop = ViewBindings.findChildViewById(rootView, id);
            if (textAddStop == null) {
                break missingId;
            }
            id = R.id.text_remove_next_stop;
            AppCompatTextView textRemoveNextStop = ViewBindings.findChildViewById(rootView, id);
            if (textRemoveNextStop == null) {
                break missingId;
            }
            id = R.id.text_report_issue;
            AppCompatTextView textReportIssue = ViewBindings.findChildViewById(rootView, id);
            if (textReportIssue == null) {
                break missingId;
            }
            id = R.id.btn_end_navigation;
            MaterialButton btnEndNavigation = ViewBindings.findChildViewById(rootView, id);
            if (btnEndNavigation == null) {
                break missingId;
            }
            id = R.id.modal_dialog_container;
            FrameLayout modalDialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (modalDialogContainer == null) {
                break missingId;
            }
            return new ActivityNavigationBinding((FrameLayout) rootView, map, expandableInstructionsBanner, btnRecenter, btn3dView, btnToggleSatellite, switchToggleSatellite, btnMute, btnDebug, reroutingLoadingView, bottomSheet, tvDuration, tvTotalDistance, tvTotalTime, textAddStop, textRemoveNextStop, textReportIssue, btnEndNavigation, modalDialogContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
