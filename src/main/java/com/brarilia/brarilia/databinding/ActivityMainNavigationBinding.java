package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The views of activity_main_navigation: the tab pager, the bottom menu, the stalker unit above it
 * and the circular loading overlay. The activity looks each view up itself and builds this holder.
 */
public final class ActivityMainNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingCircularIndicator;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final BottomNavigationView navigationMainMenu;

  @NonNull
  public final ViewPager2 pagerFragmentContainer;

  @NonNull
  public final PartialStalkerUnitBinding sectionStalkerView;

  public ActivityMainNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PartialCircularLoadingIndicatorBinding loadingCircularIndicator,
      @NonNull ConstraintLayout mainContainer, @NonNull BottomNavigationView navigationMainMenu,
      @NonNull ViewPager2 pagerFragmentContainer,
      @NonNull PartialStalkerUnitBinding sectionStalkerView) {
    this.rootView = rootView;
    this.loadingCircularIndicator = loadingCircularIndicator;
    this.mainContainer = mainContainer;
    this.navigationMainMenu = navigationMainMenu;
    this.pagerFragmentContainer = pagerFragmentContainer;
    this.sectionStalkerView = sectionStalkerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
