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
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.MapFilterButton;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The load results screen: the sort and filter bar, the count, the list of loads, its placeholder and loading views, the call banner.
 */
public final class ActivityFindLoadResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final PartialLoadBoardCallBannerBinding callBanner;

  @NonNull
  public final AppCompatTextView textSort;

  @NonNull
  public final MapFilterButton quantityView;

  @NonNull
  public final AppCompatTextView textResults;

  @NonNull
  public final PartialLoadingProgressIndicatorBinding layoutLoading;

  @NonNull
  public final PartialLoadsPlaceholderBinding layoutPlaceholder;

  @NonNull
  public final RecyclerView listLoads;

  private ActivityFindLoadResultsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull PartialLoadBoardCallBannerBinding callBanner, @NonNull AppCompatTextView textSort, @NonNull MapFilterButton quantityView, @NonNull AppCompatTextView textResults, @NonNull PartialLoadingProgressIndicatorBinding layoutLoading, @NonNull PartialLoadsPlaceholderBinding layoutPlaceholder, @NonNull RecyclerView listLoads) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.callBanner = callBanner;
    this.textSort = textSort;
    this.quantityView = quantityView;
    this.textResults = textResults;
    this.layoutLoading = layoutLoading;
    this.layoutPlaceholder = layoutPlaceholder;
    this.listLoads = listLoads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindLoadResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindLoadResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_load_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindLoadResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.call_banner;
      View callBannerView = rootView.findViewById(id);
      if (callBannerView == null) {
        break missingId;
      }
      PartialLoadBoardCallBannerBinding callBanner = PartialLoadBoardCallBannerBinding.bind(callBannerView);

      id = R.id.text_sort;
      AppCompatTextView textSort = rootView.findViewById(id);
      if (textSort == null) {
        break missingId;
      }

      id = R.id.quantity_view;
      MapFilterButton quantityView = rootView.findViewById(id);
      if (quantityView == null) {
        break missingId;
      }

      id = R.id.text_results;
      AppCompatTextView textResults = rootView.findViewById(id);
      if (textResults == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoadingView = rootView.findViewById(id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      PartialLoadingProgressIndicatorBinding layoutLoading = PartialLoadingProgressIndicatorBinding.bind(layoutLoadingView);

      id = R.id.layout_placeholder;
      View layoutPlaceholderView = rootView.findViewById(id);
      if (layoutPlaceholderView == null) {
        break missingId;
      }
      PartialLoadsPlaceholderBinding layoutPlaceholder = PartialLoadsPlaceholderBinding.bind(layoutPlaceholderView);

      id = R.id.list_loads;
      RecyclerView listLoads = rootView.findViewById(id);
      if (listLoads == null) {
        break missingId;
      }

      return new ActivityFindLoadResultsBinding((LinearLayout) rootView, toolbar, callBanner, textSort, quantityView, textResults, layoutLoading, layoutPlaceholder, listLoads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
