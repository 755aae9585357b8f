package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilia.brarilia.R;

/**
 * The views of section_member_transactions: a fleet member's recent transactions and the link to all of them.
 */
public final class SectionMemberTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listTransactions;

  @NonNull
  public final AppCompatTextView textMore;

  private SectionMemberTransactionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listTransactions, @NonNull AppCompatTextView textMore) {
    this.rootView = rootView;
    this.listTransactions = listTransactions;
    this.textMore = textMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionMemberTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionMemberTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_member_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionMemberTransactionsBinding bind(@NonNull View rootView) {
    // The first missing view ends the block, and only its id appears in the error.
    int id;
    missingId: {
      id = R.id.list_transactions;
      RecyclerView listTransactions = rootView.findViewById(id);
      if (listTransactions == null) {
        break missingId;
      }

      id = R.id.text_more;
      AppCompatTextView textMore = rootView.findViewById(id);
      if (textMore == null) {
        break missingId;
      }

      return new SectionMemberTransactionsBinding((LinearLayout) rootView, listTransactions, textMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
