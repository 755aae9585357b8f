/*
 * Holds one of two dashboard view trees in a single class with two constructors. The list form
 * comes from inflate and bind, which resolve six views in fragment_dashboard_list. They wrap
 * progress_indicator in a child binding and hand a FrameLayout root to the private constructor.
 * The public constructor instead receives views and child bindings that were already built, and it
 * does no lookups. swipe is the only view field assigned in both constructors, so a caller must
 * know which form it holds before reading any other field.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.braze.BrazeDynamicContentWidget;

/**
 * Binding for the dashboard layout. progressIndicator is a child binding for an included layout;
 * the other fields are plain views. This list form binds fragment_dashboard_list; the sections'
 * form (the second constructor) is the one DashboardFragment builds from fragment_dashboard.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Declared as ViewGroup because the list form stores a FrameLayout and the sections form stores
   * a ConstraintLayout. getRoot returns ViewGroup for the same reason.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final PartialLoadingProgressIndicatorBinding progressIndicator;

  @NonNull
  public final ConstraintLayout reservationIndicator;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final AppCompatTextView textTimeLeft;

  /**
   * Used only by bind. The section fields are final, so each one must still be assigned here, even
   * though this form has no such views.
   */
  private FragmentDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull RecyclerView listContent,
      @NonNull PartialLoadingProgressIndicatorBinding progressIndicator,
      @NonNull ConstraintLayout reservationIndicator, @NonNull SwipeRefreshLayout swipe,
      @NonNull AppCompatTextView textTimeLeft) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.listContent = listContent;
    this.progressIndicator = progressIndicator;
    this.reservationIndicator = reservationIndicator;
    this.swipe = swipe;
    this.textTimeLeft = textTimeLeft;
    this.container = null;
    // Chained assignments give several final fields null in one statement.
    this.divider = this.dividerContactSupport = this.dividerFleetCardStatus = null;
    this.dividerFleetHeader = this.dividerFleetTransactions = this.dividerHeader = null;
    this.dividerMarketingCard = this.dividerMarketingCarousel = this.dividerMonthlyDiscount = null;
    this.dividerPunchCard = this.dividerReferral = this.dividerReferralBonusTracker = null;
    this.dividerSavingsChart = this.dividerTwoFa = null;
    this.notificationIcon = null;
    this.contactSupportBanner = null;
    this.cardStatus = null;
    this.fleetCard = null;
    this.transactions = null;
    this.sectionFooter = null;
    this.sections = null;
    this.dynamicContent = this.punchCard = null;
    this.carouselContainer = null;
    this.rewardsCard = null;
    this.referralCopy = null;
    this.sectionReferralBonusTracker = null;
    this.pointsCard = null;
    this.savingsContainer = null;
    this.twoFaBanner = null;
  }

  // The sections' form (DashboardFragment builds it from the views it looks up): the root and the
  // container are the same ConstraintLayout; each section is its own binding. The list form's
  // fields other than swipe stay null in it.
  public final ConstraintLayout container;
  public final View divider, dividerContactSupport, dividerFleetCardStatus, dividerFleetHeader,
      dividerFleetTransactions, dividerHeader, dividerMarketingCard, dividerMarketingCarousel,
      dividerMonthlyDiscount, dividerPunchCard, dividerReferral, dividerReferralBonusTracker,
      dividerSavingsChart, dividerTwoFa;
  public final AppCompatImageView notificationIcon;
  public final ContactSupportBannerBinding contactSupportBanner;
  public final SectionFleetCardStatusBinding cardStatus;
  public final SectionFleetHeaderBinding fleetCard;
  public final SectionFleetTransactionsBinding transactions;
  public final SectionFooterBinding sectionFooter;
  public final SectionHeaderBinding sections;
  public final BrazeDynamicContentWidget dynamicContent;
  public final SectionMarketingCarouselBinding carouselContainer;
  public final RewardsCardBinding rewardsCard;
  /**
   * Like dynamicContent, this field holds a BrazeDynamicContentWidget view rather than a binding,
   * so it is used as a view, not through a nested root.
   */
  public final BrazeDynamicContentWidget punchCard;
  public final SectionReferralBinding referralCopy;
  public final SectionReferralBonusTrackerBinding sectionReferralBonusTracker;
  public final PointsBinding pointsCard;
  public final SectionSavingsChartBinding savingsContainer;
  public final TwoFaBannerBinding twoFaBanner;

  public FragmentDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      View divider, View dividerContactSupport, View dividerFleetCardStatus, View dividerFleetHeader,
      View dividerFleetTransactions, View dividerHeader, View dividerMarketingCard,
      View dividerMarketingCarousel, View dividerMonthlyDiscount, View dividerPunchCard,
      View dividerReferral, View dividerReferralBonusTracker, View dividerSavingsChart,
      View dividerTwoFa, AppCompatImageView notificationIcon,
      ContactSupportBannerBinding contactSupportBanner, SectionFleetCardStatusBinding cardStatus,
      SectionFleetHeaderBinding fleetCard, SectionFleetTransactionsBinding transactions,
      SectionFooterBinding sectionFooter, SectionHeaderBinding sections,
      BrazeDynamicContentWidget dynamicContent, SectionMarketingCarouselBinding carouselContainer,
      RewardsCardBinding rewardsCard, BrazeDynamicContentWidget punchCard,
      SectionReferralBinding referralCopy,
      SectionReferralBonusTrackerBinding sectionReferralBonusTracker, PointsBinding pointsCard,
      SectionSavingsChartBinding savingsContainer, TwoFaBannerBinding twoFaBanner,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.dividerContactSupport = dividerContactSupport;
    this.dividerFleetCardStatus = dividerFleetCardStatus;
    this.dividerFleetHeader = dividerFleetHeader;
    this.dividerFleetTransactions = dividerFleetTransactions;
    this.dividerHeader = dividerHeader;
    this.dividerMarketingCard = dividerMarketingCard;
    this.dividerMarketingCarousel = dividerMarketingCarousel;
    this.dividerMonthlyDiscount = dividerMonthlyDiscount;
    this.dividerPunchCard = dividerPunchCard;
    this.dividerReferral = dividerReferral;
    this.dividerReferralBonusTracker = dividerReferralBonusTracker;
    this.dividerSavingsChart = dividerSavingsChart;
    this.dividerTwoFa = dividerTwoFa;
    this.notificationIcon = notificationIcon;
    this.contactSupportBanner = contactSupportBanner;
    this.cardStatus = cardStatus;
    this.fleetCard = fleetCard;
    this.transactions = transactions;
    this.sectionFooter = sectionFooter;
    this.sections = sections;
    this.dynamicContent = dynamicContent;
    this.carouselContainer = carouselContainer;
    this.rewardsCard = rewardsCard;
    this.punchCard = punchCard;
    this.referralCopy = referralCopy;
    this.sectionReferralBonusTracker = sectionReferralBonusTracker;
    this.pointsCard = pointsCard;
    this.savingsContainer = savingsContainer;
    this.twoFaBanner = twoFaBanner;
    // swipe is the one view both forms share, so here it comes from the argument instead of being
    // set to null.
    this.swipe = swipe;
    // The list-only fields are final, so each must get an explicit null here.
    this.appCompatImageView2 = null;
    this.listContent = null;
    this.progressIndicator = null;
    this.reservationIndicator = null;
    this.textTimeLeft = null;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates fragment_dashboard_list, so inflate, and bind through it, can only produce
    // the list form.
    View root = inflater.inflate(R.layout.fragment_dashboard_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below with id holding the failing ID. The
    // constructor call runs only if all six views are found.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = rootView.findViewById(id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.listContent;
      RecyclerView listContent = rootView.findViewById(id);
      if (listContent == null) {
        break missingId;
      }

      // progress_indicator is an included layout, so its root view is wrapped in
      // PartialLoadingProgressIndicatorBinding on the next step.
      id = R.id.progress_indicator;
      View progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }
      PartialLoadingProgressIndicatorBinding binding_progressIndicator = PartialLoadingProgressIndicatorBinding.bind(progressIndicator);

      id = R.id.reservation_indicator;
      ConstraintLayout reservationIndicator = rootView.findViewById(id);
      if (reservationIndicator == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.text_time_left;
      AppCompatTextView textTimeLeft = rootView.findViewById(id);
      if (textTimeLeft == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of any other type throws ClassCastException here.
      return new FragmentDashboardBinding((FrameLayout) rootView, appCompatImageView2, listContent,
          binding_progressIndicator, reservationIndicator, swipe, textTimeLeft);
    }
    // Reports only the first missing ID in lookup order, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
