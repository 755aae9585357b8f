package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;


import com.brarilia.brarilia.R;

/**
 * The spend account application: its toolbar, progress bar, the host of the application graph and the wait overlay.
 */
public final class FragmentSpendAccountApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding lRecentlyAddedFundsProgress;

  @NonNull
  public final FragmentContainerView msaNavHostFragment;

  @NonNull
  public final PartialMsaNavBarBinding navBarInclude;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSpendAccountApplicationBinding(@NonNull ConstraintLayout rootView, @NonNull PartialCircularLoadingIndicatorBinding lRecentlyAddedFundsProgress, @NonNull FragmentContainerView msaNavHostFragment, @NonNull PartialMsaNavBarBinding navBarInclude, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lRecentlyAddedFundsProgress = lRecentlyAddedFundsProgress;
    this.msaNavHostFragment = msaNavHostFragment;
    this.navBarInclude = navBarInclude;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendAccountApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpendAccountApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spend_account_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpendAccountApplicationBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.l_recently_added_funds_progress;
      View lRecentlyAddedFundsProgressView = rootView.findViewById(id);
      if (lRecentlyAddedFundsProgressView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding lRecentlyAddedFundsProgress = PartialCircularLoadingIndicatorBinding.bind(lRecentlyAddedFundsProgressView);

      id = R.id.msa_nav_host_fragment;
      FragmentContainerView msaNavHostFragment = (FragmentContainerView) rootView.findViewById(id);
      if (msaNavHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_bar_include;
      View navBarIncludeView = rootView.findViewById(id);
      if (navBarIncludeView == null) {
        break missingId;
      }
      PartialMsaNavBarBinding navBarInclude = PartialMsaNavBarBinding.bind(navBarIncludeView);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSpendAccountApplicationBinding((ConstraintLayout) rootView, lRecentlyAddedFundsProgress, msaNavHostFragment, navBarInclude, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
