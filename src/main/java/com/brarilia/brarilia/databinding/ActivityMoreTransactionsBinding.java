package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * The fleet's transactions, page by page: the list, and the loading indicator shown until the
 * first page arrives.
 */
public final class ActivityMoreTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listTransactions;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding recentTransactions;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMoreTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listTransactions,
      @NonNull PartialCircularLoadingIndicatorBinding recentTransactions, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listTransactions = listTransactions;
    this.recentTransactions = recentTransactions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.list_transactions;
      RecyclerView listTransactions = (RecyclerView) rootView.findViewById(id);
      if (listTransactions == null) {
        break missingId;
      }

      id = R.id.recent_transactions;
      View recentTransactionsView = rootView.findViewById(id);
      if (recentTransactionsView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding recentTransactions = PartialCircularLoadingIndicatorBinding.bind(recentTransactionsView);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMoreTransactionsBinding((ConstraintLayout) rootView, listTransactions,
          recentTransactions, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
