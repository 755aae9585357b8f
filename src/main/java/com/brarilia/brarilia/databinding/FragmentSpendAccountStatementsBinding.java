package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.brarilia.brarilia.R;

/**
 * The statements list, its loading overlay and the status bar a download reports in.
 */
public final class FragmentSpendAccountStatementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listStatements;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding statusLayout;

  private FragmentSpendAccountStatementsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listStatements, @NonNull PartialCircularLoadingIndicatorBinding loadingIndicator, @NonNull PartialCircularLoadingIndicatorBinding statusLayout) {
    this.rootView = rootView;
    this.listStatements = listStatements;
    this.loadingIndicator = loadingIndicator;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendAccountStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpendAccountStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spend_account_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpendAccountStatementsBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.list_statements;
      RecyclerView listStatements = (RecyclerView) rootView.findViewById(id);
      if (listStatements == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicatorView = rootView.findViewById(id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding loadingIndicator = PartialCircularLoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.status_layout;
      View statusLayoutView = rootView.findViewById(id);
      if (statusLayoutView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding statusLayout = PartialCircularLoadingIndicatorBinding.bind(statusLayoutView);

      return new FragmentSpendAccountStatementsBinding((ConstraintLayout) rootView, listStatements, loadingIndicator, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
