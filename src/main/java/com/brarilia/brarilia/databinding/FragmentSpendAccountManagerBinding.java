package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.SettingsButton;

/**
 * The manage-account screen: statements, the account and routing numbers and the support contacts.
 */
public final class FragmentSpendAccountManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsButton buttonAccountNumber;

  @NonNull
  public final SettingsButton buttonRoutingNumber;

  @NonNull
  public final AppCompatTextView buttonStatementsAndTaxForms;

  @NonNull
  public final AppCompatImageView buttonViewAccountNumber;

  @NonNull
  public final AppCompatTextView textAskQuestion;

  @NonNull
  public final AppCompatTextView textEmail;

  @NonNull
  public final AppCompatTextView textFindAnswers;

  @NonNull
  public final AppCompatTextView textTelephone;

  private FragmentSpendAccountManagerBinding(@NonNull LinearLayout rootView, @NonNull SettingsButton buttonAccountNumber, @NonNull SettingsButton buttonRoutingNumber, @NonNull AppCompatTextView buttonStatementsAndTaxForms, @NonNull AppCompatImageView buttonViewAccountNumber, @NonNull AppCompatTextView textAskQuestion, @NonNull AppCompatTextView textEmail, @NonNull AppCompatTextView textFindAnswers, @NonNull AppCompatTextView textTelephone) {
    this.rootView = rootView;
    this.buttonAccountNumber = buttonAccountNumber;
    this.buttonRoutingNumber = buttonRoutingNumber;
    this.buttonStatementsAndTaxForms = buttonStatementsAndTaxForms;
    this.buttonViewAccountNumber = buttonViewAccountNumber;
    this.textAskQuestion = textAskQuestion;
    this.textEmail = textEmail;
    this.textFindAnswers = textFindAnswers;
    this.textTelephone = textTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpendAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spend_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpendAccountManagerBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.button_account_number;
      SettingsButton buttonAccountNumber = (SettingsButton) rootView.findViewById(id);
      if (buttonAccountNumber == null) {
        break missingId;
      }

      id = R.id.button_routing_number;
      SettingsButton buttonRoutingNumber = (SettingsButton) rootView.findViewById(id);
      if (buttonRoutingNumber == null) {
        break missingId;
      }

      id = R.id.button_statements_and_tax_forms;
      AppCompatTextView buttonStatementsAndTaxForms = (AppCompatTextView) rootView.findViewById(id);
      if (buttonStatementsAndTaxForms == null) {
        break missingId;
      }

      id = R.id.button_view_account_number;
      AppCompatImageView buttonViewAccountNumber = (AppCompatImageView) rootView.findViewById(id);
      if (buttonViewAccountNumber == null) {
        break missingId;
      }

      id = R.id.text_ask_question;
      AppCompatTextView textAskQuestion = (AppCompatTextView) rootView.findViewById(id);
      if (textAskQuestion == null) {
        break missingId;
      }

      id = R.id.text_email;
      AppCompatTextView textEmail = (AppCompatTextView) rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_find_answers;
      AppCompatTextView textFindAnswers = (AppCompatTextView) rootView.findViewById(id);
      if (textFindAnswers == null) {
        break missingId;
      }

      id = R.id.text_telephone;
      AppCompatTextView textTelephone = (AppCompatTextView) rootView.findViewById(id);
      if (textTelephone == null) {
        break missingId;
      }

      return new FragmentSpendAccountManagerBinding((LinearLayout) rootView, buttonAccountNumber, buttonRoutingNumber, buttonStatementsAndTaxForms, buttonViewAccountNumber, textAskQuestion, textEmail, textFindAnswers, textTelephone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
