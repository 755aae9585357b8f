/*
 * Binds the fragment_fuel_codes layout under a LinearLayout root. It finds ten required views: a
 * toolbar, a button, two Guidelines, an image, a ConstraintLayout, a RecyclerView, a
 * SwipeRefreshLayout, a text view, and an included loading indicator that is kept as its own
 * binding. Both inflate overloads end in bind. bind checks the ids in field declaration order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class FragmentFuelCodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The R.id names used in bind mix camel case (buttonRouteSearch, guidelineEnd) and snake case
   * (image_empty_data). A rename in the layout must change the matching R.id reference in bind.
   */
  @NonNull
  public final MaterialButton buttonRouteSearch;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageEmptyData;

  /**
   * A plain ConstraintLayout; bind checks only its type, not its children.
   */
  @NonNull
  public final ConstraintLayout layoutStates;

  /**
   * R.id.list_vouchers is one app-wide constant that FragmentFuelCodesReportBinding also looks up;
   * here the view must be a RecyclerView or a subclass of it.
   */
  @NonNull
  public final RecyclerView listVouchers;

  /**
   * Wrapped by PartialLoadingProgressIndicatorBinding, so the indicator's children are reached
   * through that binding.
   */
  @NonNull
  public final PartialLoadingProgressIndicatorBinding loadingIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeVouchers;

  @NonNull
  public final AppCompatTextView textNoFuelCodes;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar under
   * this id fails the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind constructs it, and only after all ten lookups succeed.
   */
  private FragmentFuelCodesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonRouteSearch, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageView imageEmptyData,
      @NonNull ConstraintLayout layoutStates, @NonNull RecyclerView listVouchers,
      @NonNull PartialLoadingProgressIndicatorBinding loadingIndicator,
      @NonNull SwipeRefreshLayout swipeVouchers, @NonNull AppCompatTextView textNoFuelCodes,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonRouteSearch = buttonRouteSearch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageEmptyData = imageEmptyData;
    this.layoutStates = layoutStates;
    this.listVouchers = listVouchers;
    this.loadingIndicator = loadingIndicator;
    this.swipeVouchers = swipeVouchers;
    this.textNoFuelCodes = textNoFuelCodes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the LinearLayout root itself because attachToRoot is false; a true attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_fuel_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelCodesBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // Example: if only toolbar is missing, all nine earlier lookups and the loading indicator's
    // nested bind run first, and then the break leaves id = R.id.toolbar.
    missingId: {
      id = R.id.buttonRouteSearch;
      MaterialButton buttonRouteSearch = rootView.findViewById(id);
      if (buttonRouteSearch == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_empty_data;
      AppCompatImageView imageEmptyData = rootView.findViewById(id);
      if (imageEmptyData == null) {
        break missingId;
      }

      id = R.id.layout_states;
      ConstraintLayout layoutStates = rootView.findViewById(id);
      if (layoutStates == null) {
        break missingId;
      }

      id = R.id.list_vouchers;
      RecyclerView listVouchers = rootView.findViewById(id);
      if (listVouchers == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }
      PartialLoadingProgressIndicatorBinding binding_loadingIndicator = PartialLoadingProgressIndicatorBinding.bind(loadingIndicator);

      id = R.id.swipe_vouchers;
      SwipeRefreshLayout swipeVouchers = rootView.findViewById(id);
      if (swipeVouchers == null) {
        break missingId;
      }

      id = R.id.text_no_fuel_codes;
      AppCompatTextView textNoFuelCodes = rootView.findViewById(id);
      if (textNoFuelCodes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other class throws ClassCastException.
      return new FragmentFuelCodesBinding((LinearLayout) rootView, buttonRouteSearch, guidelineEnd,
          guidelineStart, imageEmptyData, layoutStates, listVouchers, binding_loadingIndicator,
          swipeVouchers, textNoFuelCodes, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
