package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * The spend account dashboard: balance, card, activities, rewards and the account buttons.
 */
public final class FragmentSpendAccountDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton buttonAddFunds;

  @NonNull
  public final MaterialButton buttonManageAccount;

  @NonNull
  public final MaterialButton buttonTransferFunds;

  @NonNull
  public final MaterialButton buttonViewAllTransactions;

  @NonNull
  public final AppCompatTextView emptyStateGroup;

  @NonNull
  public final AppCompatTextView errorContainer;

  @NonNull
  public final RecyclerView listActivities;

  @NonNull
  public final ContentLoadingProgressBar loadingBalance;

  @NonNull
  public final PartialSpendAccountCardInfoBinding sectionCardInfo;

  @NonNull
  public final PartialSpendAccountCardStatusBinding sectionCardStatus;

  @NonNull
  public final PartialSpendAccountRewardsBinding sectionRewards;

  @NonNull
  public final TwoFaBannerBinding twoFaBanner;

  private FragmentSpendAccountDashboardBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonAddFunds, @NonNull MaterialButton buttonManageAccount, @NonNull MaterialButton buttonTransferFunds, @NonNull MaterialButton buttonViewAllTransactions, @NonNull AppCompatTextView emptyStateGroup, @NonNull AppCompatTextView errorContainer, @NonNull RecyclerView listActivities, @NonNull ContentLoadingProgressBar loadingBalance, @NonNull PartialSpendAccountCardInfoBinding sectionCardInfo, @NonNull PartialSpendAccountCardStatusBinding sectionCardStatus, @NonNull PartialSpendAccountRewardsBinding sectionRewards, @NonNull TwoFaBannerBinding twoFaBanner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonAddFunds = buttonAddFunds;
    this.buttonManageAccount = buttonManageAccount;
    this.buttonTransferFunds = buttonTransferFunds;
    this.buttonViewAllTransactions = buttonViewAllTransactions;
    this.emptyStateGroup = emptyStateGroup;
    this.errorContainer = errorContainer;
    this.listActivities = listActivities;
    this.loadingBalance = loadingBalance;
    this.sectionCardInfo = sectionCardInfo;
    this.sectionCardStatus = sectionCardStatus;
    this.sectionRewards = sectionRewards;
    this.twoFaBanner = twoFaBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendAccountDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpendAccountDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spend_account_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpendAccountDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_add_funds;
      MaterialButton buttonAddFunds = (MaterialButton) rootView.findViewById(id);
      if (buttonAddFunds == null) {
        break missingId;
      }

      id = R.id.button_manage_account;
      MaterialButton buttonManageAccount = (MaterialButton) rootView.findViewById(id);
      if (buttonManageAccount == null) {
        break missingId;
      }

      id = R.id.button_transfer_funds;
      MaterialButton buttonTransferFunds = (MaterialButton) rootView.findViewById(id);
      if (buttonTransferFunds == null) {
        break missingId;
      }

      id = R.id.button_view_all_transactions;
      MaterialButton buttonViewAllTransactions = (MaterialButton) rootView.findViewById(id);
      if (buttonViewAllTransactions == null) {
        break missingId;
      }

      id = R.id.empty_state_group;
      AppCompatTextView emptyStateGroup = (AppCompatTextView) rootView.findViewById(id);
      if (emptyStateGroup == null) {
        break missingId;
      }

      id = R.id.error_container;
      AppCompatTextView errorContainer = (AppCompatTextView) rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.list_activities;
      RecyclerView listActivities = (RecyclerView) rootView.findViewById(id);
      if (listActivities == null) {
        break missingId;
      }

      id = R.id.loading_balance;
      ContentLoadingProgressBar loadingBalance = (ContentLoadingProgressBar) rootView.findViewById(id);
      if (loadingBalance == null) {
        break missingId;
      }

      id = R.id.section_card_info;
      View sectionCardInfoView = rootView.findViewById(id);
      if (sectionCardInfoView == null) {
        break missingId;
      }
      PartialSpendAccountCardInfoBinding sectionCardInfo = PartialSpendAccountCardInfoBinding.bind(sectionCardInfoView);

      id = R.id.section_card_status;
      View sectionCardStatusView = rootView.findViewById(id);
      if (sectionCardStatusView == null) {
        break missingId;
      }
      PartialSpendAccountCardStatusBinding sectionCardStatus = PartialSpendAccountCardStatusBinding.bind(sectionCardStatusView);

      id = R.id.section_rewards;
      View sectionRewardsView = rootView.findViewById(id);
      if (sectionRewardsView == null) {
        break missingId;
      }
      PartialSpendAccountRewardsBinding sectionRewards = PartialSpendAccountRewardsBinding.bind(sectionRewardsView);

      id = R.id.two_fa_banner;
      View twoFaBannerView = rootView.findViewById(id);
      if (twoFaBannerView == null) {
        break missingId;
      }
      TwoFaBannerBinding twoFaBanner = TwoFaBannerBinding.bind(twoFaBannerView);

      return new FragmentSpendAccountDashboardBinding((LinearLayout) rootView, appBarLayout, buttonAddFunds, buttonManageAccount, buttonTransferFunds, buttonViewAllTransactions, emptyStateGroup, errorContainer, listActivities, loadingBalance, sectionCardInfo, sectionCardStatus, sectionRewards, twoFaBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
