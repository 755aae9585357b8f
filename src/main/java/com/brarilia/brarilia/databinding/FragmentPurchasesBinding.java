package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * Holds the views of R.layout.fragment_purchases (the Purchases tab), whose root is a FrameLayout:
 * the list of purchases under its pull-to-refresh, the empty state, the report button, the two
 * banners and the loading indicator.
 */
public final class FragmentPurchasesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonReport;

  @NonNull
  public final ContactSupportBannerBinding contactSupportBanner;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView listVouchers;

  @NonNull
  public final PartialLoadingProgressIndicatorBinding loadingIndicator;

  @NonNull
  public final PartialBlankFuelCodesBinding sectionBlankCodes;

  @NonNull
  public final SwipeRefreshLayout swipeVouchers;

  @NonNull
  public final TwoFaBannerBinding twoFaBanner;

  private FragmentPurchasesBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonReport, @NonNull ContactSupportBannerBinding contactSupportBanner,
      @NonNull ConstraintLayout container, @NonNull RecyclerView listVouchers,
      @NonNull PartialLoadingProgressIndicatorBinding loadingIndicator,
      @NonNull PartialBlankFuelCodesBinding sectionBlankCodes,
      @NonNull SwipeRefreshLayout swipeVouchers, @NonNull TwoFaBannerBinding twoFaBanner) {
    this.rootView = rootView;
    this.buttonReport = buttonReport;
    this.contactSupportBanner = contactSupportBanner;
    this.container = container;
    this.listVouchers = listVouchers;
    this.loadingIndicator = loadingIndicator;
    this.sectionBlankCodes = sectionBlankCodes;
    this.swipeVouchers = swipeVouchers;
    this.twoFaBanner = twoFaBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasesBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_report;
      MaterialButton buttonReport = rootView.findViewById(id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.contact_support_banner;
      View contactSupportBanner = rootView.findViewById(id);
      if (contactSupportBanner == null) {
        break missingId;
      }
      ContactSupportBannerBinding binding_contactSupportBanner = ContactSupportBannerBinding.bind(contactSupportBanner);

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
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

      id = R.id.section_blank_codes;
      View sectionBlankCodes = rootView.findViewById(id);
      if (sectionBlankCodes == null) {
        break missingId;
      }
      PartialBlankFuelCodesBinding binding_sectionBlankCodes = PartialBlankFuelCodesBinding.bind(sectionBlankCodes);

      id = R.id.swipe_vouchers;
      SwipeRefreshLayout swipeVouchers = rootView.findViewById(id);
      if (swipeVouchers == null) {
        break missingId;
      }

      id = R.id.two_fa_banner;
      View twoFaBanner = rootView.findViewById(id);
      if (twoFaBanner == null) {
        break missingId;
      }
      TwoFaBannerBinding binding_twoFaBanner = TwoFaBannerBinding.bind(twoFaBanner);

      return new FragmentPurchasesBinding((FrameLayout) rootView, buttonReport,
          binding_contactSupportBanner, container, listVouchers, binding_loadingIndicator,
          binding_sectionBlankCodes, swipeVouchers, binding_twoFaBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
