package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.brarilia.brarilia.R;

/**
 * The views of activity_fleet_member: a fleet member's details, the pause and card-lock switches, the recent transactions and the loading overlay.
 */
public final class ActivityFleetMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PartialLoadingProgressIndicatorBinding loadingLayout;

  @NonNull
  public final AppCompatTextView memberEmail;

  @NonNull
  public final AppCompatTextView memberName;

  @NonNull
  public final AppCompatTextView memberPhone;

  @NonNull
  public final SectionMemberTransactionsBinding recentTransactions;

  @NonNull
  public final SwitchMaterial switchLockCard;

  @NonNull
  public final SwitchMaterial switchPause;

  @NonNull
  public final AppCompatTextView textManager;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFleetMemberBinding(@NonNull FrameLayout rootView, @NonNull PartialLoadingProgressIndicatorBinding loadingLayout, @NonNull AppCompatTextView memberEmail, @NonNull AppCompatTextView memberName, @NonNull AppCompatTextView memberPhone, @NonNull SectionMemberTransactionsBinding recentTransactions, @NonNull SwitchMaterial switchLockCard, @NonNull SwitchMaterial switchPause, @NonNull AppCompatTextView textManager, @NonNull AppCompatTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.memberEmail = memberEmail;
    this.memberName = memberName;
    this.memberPhone = memberPhone;
    this.recentTransactions = recentTransactions;
    this.switchLockCard = switchLockCard;
    this.switchPause = switchPause;
    this.textManager = textManager;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFleetMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFleetMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fleet_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFleetMemberBinding bind(@NonNull View rootView) {
    // The first missing view ends the block, and only its id appears in the error.
    int id;
    missingId: {
      id = R.id.loading_layout;
      View loadingLayoutView = rootView.findViewById(id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      PartialLoadingProgressIndicatorBinding loadingLayout = PartialLoadingProgressIndicatorBinding.bind(loadingLayoutView);

      id = R.id.member_email;
      AppCompatTextView memberEmail = rootView.findViewById(id);
      if (memberEmail == null) {
        break missingId;
      }

      id = R.id.member_name;
      AppCompatTextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_phone;
      AppCompatTextView memberPhone = rootView.findViewById(id);
      if (memberPhone == null) {
        break missingId;
      }

      id = R.id.recent_transactions;
      View recentTransactionsView = rootView.findViewById(id);
      if (recentTransactionsView == null) {
        break missingId;
      }
      SectionMemberTransactionsBinding recentTransactions = SectionMemberTransactionsBinding.bind(recentTransactionsView);

      id = R.id.switch_lock_card;
      SwitchMaterial switchLockCard = rootView.findViewById(id);
      if (switchLockCard == null) {
        break missingId;
      }

      id = R.id.switch_pause;
      SwitchMaterial switchPause = rootView.findViewById(id);
      if (switchPause == null) {
        break missingId;
      }

      id = R.id.text_manager;
      AppCompatTextView textManager = rootView.findViewById(id);
      if (textManager == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFleetMemberBinding((FrameLayout) rootView, loadingLayout, memberEmail, memberName, memberPhone, recentTransactions, switchLockCard, switchPause, textManager, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
