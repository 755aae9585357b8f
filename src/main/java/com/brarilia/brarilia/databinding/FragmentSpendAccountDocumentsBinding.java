package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


import com.brarilia.brarilia.R;

/**
 * The documents menu: charge and deposit statements.
 */
public final class FragmentSpendAccountDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textChargeStatements;

  @NonNull
  public final AppCompatTextView textDepositStatements;

  private FragmentSpendAccountDocumentsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textChargeStatements, @NonNull AppCompatTextView textDepositStatements) {
    this.rootView = rootView;
    this.textChargeStatements = textChargeStatements;
    this.textDepositStatements = textDepositStatements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendAccountDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpendAccountDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spend_account_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpendAccountDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.text_charge_statements;
      AppCompatTextView textChargeStatements = (AppCompatTextView) rootView.findViewById(id);
      if (textChargeStatements == null) {
        break missingId;
      }

      id = R.id.text_deposit_statements;
      AppCompatTextView textDepositStatements = (AppCompatTextView) rootView.findViewById(id);
      if (textDepositStatements == null) {
        break missingId;
      }

      return new FragmentSpendAccountDocumentsBinding((LinearLayout) rootView, textChargeStatements, textDepositStatements);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
