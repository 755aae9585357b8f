/*
 * Binds the fragment_fuel_codes_report layout under a LinearLayout root. It finds a report button,
 * a CustomRecyclerView list and a SwipeRefreshLayout, plus three included sections (a circular
 * loading indicator, a light progress indicator and a blank-codes section), each wrapped by its
 * own binding. inflate always ends in bind. bind resolves the six ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView;

public final class FragmentFuelCodesReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonReport;

  /**
   * Typed as the app's CustomRecyclerView, so a plain RecyclerView under list_vouchers in this
   * layout makes bind throw ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView listVouchers;

  /**
   * Two separate indicator sections: this one lives under loading_circular_indicator and the next
   * under loading_indicator.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingCircularIndicator;

  /**
   * Bound here as PartialProgressIndicatorLightBinding, while FragmentFuelCodesBinding binds the
   * same loading_indicator id with PartialLoadingProgressIndicatorBinding; each layout decides
   * what the id holds.
   */
  @NonNull
  public final PartialProgressIndicatorLightBinding loadingIndicator;

  @NonNull
  public final PartialBlankFuelCodesBinding sectionBlankCodes;

  @NonNull
  public final SwipeRefreshLayout swipeVouchers;

  /**
   * Private; bind is its only caller.
   */
  private FragmentFuelCodesReportBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonReport, @NonNull CustomRecyclerView listVouchers,
      @NonNull PartialCircularLoadingIndicatorBinding loadingCircularIndicator,
      @NonNull PartialProgressIndicatorLightBinding loadingIndicator,
      @NonNull PartialBlankFuelCodesBinding sectionBlankCodes,
      @NonNull SwipeRefreshLayout swipeVouchers) {
    this.rootView = rootView;
    this.buttonReport = buttonReport;
    this.listVouchers = listVouchers;
    this.loadingCircularIndicator = loadingCircularIndicator;
    this.loadingIndicator = loadingIndicator;
    this.sectionBlankCodes = sectionBlankCodes;
    this.swipeVouchers = swipeVouchers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelCodesReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelCodesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fuel_codes_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelCodesReportBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // Example: if section_blank_codes is absent, the four lookups and two nested binds before it
    // have already run, and the break leaves id = R.id.section_blank_codes.
    missingId: {
      id = R.id.button_report;
      MaterialButton buttonReport = rootView.findViewById(id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.list_vouchers;
      CustomRecyclerView listVouchers = rootView.findViewById(id);
      if (listVouchers == null) {
        break missingId;
      }

      id = R.id.loading_circular_indicator;
      View loadingCircularIndicator = rootView.findViewById(id);
      if (loadingCircularIndicator == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_loadingCircularIndicator = PartialCircularLoadingIndicatorBinding.bind(loadingCircularIndicator);

      id = R.id.loading_indicator;
      View loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }
      PartialProgressIndicatorLightBinding binding_loadingIndicator = PartialProgressIndicatorLightBinding.bind(loadingIndicator);

      id = R.id.section_blank_codes;
      View sectionBlankCodes = rootView.findViewById(id);
      if (sectionBlankCodes == null) {
        break missingId;
      }
      // Wraps the blank-codes view; an exception from this nested bind means the swipe_vouchers
      // lookup never runs.
      PartialBlankFuelCodesBinding binding_sectionBlankCodes = PartialBlankFuelCodesBinding.bind(sectionBlankCodes);

      id = R.id.swipe_vouchers;
      SwipeRefreshLayout swipeVouchers = rootView.findViewById(id);
      if (swipeVouchers == null) {
        break missingId;
      }

      // Reached only when all six lookups pass; the cast requires a LinearLayout root.
      return new FragmentFuelCodesReportBinding((LinearLayout) rootView, buttonReport, listVouchers,
          binding_loadingCircularIndicator, binding_loadingIndicator, binding_sectionBlankCodes,
          swipeVouchers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
