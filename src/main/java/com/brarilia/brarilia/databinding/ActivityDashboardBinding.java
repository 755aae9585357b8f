/*
 * Wraps the dashboard layout's view tree in an object whose fields reach its bottom menu, its
 * pager and two included sections without repeated lookups. Callers either inflate the layout
 * through inflate, which hands the new tree to bind, or pass an existing tree straight to bind.
 * Both paths end in the private constructor, so a returned object has every field filled, and a
 * missing view stops bind with a NullPointerException naming its resource.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brarilia.brarilia.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included loading-indicator layout rather than the raw view, so its
   * children are reached as sub-fields.
   */
  @NonNull
  public final PartialLoadingProgressIndicatorBinding loadingIndicator;

  @NonNull
  public final BottomNavigationView navigationMainMenu;

  @NonNull
  public final ViewPager2 pagerFragmentContainer;

  @NonNull
  public final PartialStalkerUnitBinding sectionStalkerView;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialLoadingProgressIndicatorBinding loadingIndicator,
      @NonNull BottomNavigationView navigationMainMenu,
      @NonNull ViewPager2 pagerFragmentContainer,
      @NonNull PartialStalkerUnitBinding sectionStalkerView) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.navigationMainMenu = navigationMainMenu;
    this.pagerFragmentContainer = pagerFragmentContainer;
    this.sectionStalkerView = sectionStalkerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching stays under this
    // method's control; when attachToParent is true the parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so after a break id still holds the view that
    // was not found. For example, if navigation_main_menu is absent, id equals
    // R.id.navigation_main_menu and the message names it.
    missingId: {
      id = R.id.loading_indicator;
      View loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Wrapping the included view runs that layout's own bind, which can throw for a missing
      // child before the remaining lookups here run.
      PartialLoadingProgressIndicatorBinding binding_loadingIndicator = PartialLoadingProgressIndicatorBinding.bind(loadingIndicator);

      id = R.id.navigation_main_menu;
      BottomNavigationView navigationMainMenu = rootView.findViewById(id);
      if (navigationMainMenu == null) {
        break missingId;
      }

      id = R.id.pager_fragment_container;
      ViewPager2 pagerFragmentContainer = rootView.findViewById(id);
      if (pagerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.section_stalker_view;
      View sectionStalkerView = rootView.findViewById(id);
      if (sectionStalkerView == null) {
        break missingId;
      }
      PartialStalkerUnitBinding binding_sectionStalkerView = PartialStalkerUnitBinding.bind(sectionStalkerView);

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, binding_loadingIndicator,
          navigationMainMenu, pagerFragmentContainer, binding_sectionStalkerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
