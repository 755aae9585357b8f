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

/** Binding for bottom_sheet_destination_reached: the root and the views its screen uses, each required. */
public final class BottomSheetDestinationReachedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView textDestinationName;

    @NonNull
    public final AppCompatTextView textRateRoute;

    @NonNull
    public final MaterialButton btnLike;

    @NonNull
    public final MaterialButton btnDislike;

    @NonNull
    public final MaterialButton btnEndNavigation;

    private BottomSheetDestinationReachedBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textDestinationName, @NonNull AppCompatTextView textRateRoute, @NonNull MaterialButton btnLike, @NonNull MaterialButton btnDislike, @NonNull MaterialButton btnEndNavigation) {
        this.rootView = rootView;
        this.textDestinationName = textDestinationName;
        this.textRateRoute = textRateRoute;
        this.btnLike = btnLike;
        this.btnDislike = btnDislike;
        this.btnEndNavigation = btnEndNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDestinationReachedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDestinationReachedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_destination_reached, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in turn; the id of the first one missing names it in the exception.
     */
    @NonNull
    public static BottomSheetDestinationReachedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_destination_name;
            AppCompatTextView textDestinationName = ViewBindings.findChildViewById(rootView, id);
            if (textDestinationName == null) {
                break missingId;
            }
            id = R.id.text_rate_route;
            AppCompatTextView textRateRoute = ViewBindings.findChildViewById(rootView, id);
            if (textRateRoute == null) {
                break missingId;
            }
            id = R.id.btn_like;
            MaterialButton btnLike = ViewBindings.findChildViewById(rootView, id);
            if (btnLike == null) {
                break missingId;
            }
            id = R.id.btn_dislike;
            MaterialButton btnDislike = ViewBindings.findChildViewById(rootView, id);
            if (btnDislike == null) {
                break missingId;
            }
            id = R.id.btn_end_navigation;
            MaterialButton btnEndNavigation = ViewBindings.findChildViewById(rootView, id);
            if (btnEndNavigation == null) {
                break missingId;
            }
            return new BottomSheetDestinationReachedBinding((LinearLayout) rootView, textDestinationName, textRateRoute, btnLike, btnDislike, btnEndNavigation);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
