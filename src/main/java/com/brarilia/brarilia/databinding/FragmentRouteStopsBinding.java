package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.route.view.RoutePlannerView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_route_stops. RouteStopsFragment looks the views up itself and builds it;
 * the empty-state section is its own binding.
 */
public final class FragmentRouteStopsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageButton buttonNavigate;
    @NonNull
    public final MaterialButton buttonPlanMyRoute;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView listRouteSearch;
    @NonNull
    public final RoutePlannerView routePlanner;
    @NonNull
    public final LinearRootCardBinding sectionEmptyState;
    @NonNull
    public final Space spaceContent;
    @NonNull
    public final Toolbar toolbar;

    public FragmentRouteStopsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton buttonNavigate,
            @NonNull MaterialButton buttonPlanMyRoute, @NonNull View divider, @NonNull RecyclerView listRouteSearch,
            @NonNull RoutePlannerView routePlanner, @NonNull LinearRootCardBinding sectionEmptyState,
            @NonNull Space spaceContent, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonNavigate = buttonNavigate;
        this.buttonPlanMyRoute = buttonPlanMyRoute;
        this.divider = divider;
        this.listRouteSearch = listRouteSearch;
        this.routePlanner = routePlanner;
        this.sectionEmptyState = sectionEmptyState;
        this.spaceContent = spaceContent;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
