package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of layout_payment_methods: the personal, company-account and fleet lists with their titles and dividers, the card explainer and the add button.
 */
public final class LayoutPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titlePersonal;

  @NonNull
  public final CustomRecyclerView listPersonal;

  @NonNull
  public final MaterialButton buttonAddPaymentMethod;

  @NonNull
  public final View personalDivider;

  @NonNull
  public final AppCompatTextView titleAccounts;

  @NonNull
  public final View accountTitleDivider;

  @NonNull
  public final CustomRecyclerView listAccounts;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final AppCompatTextView fleetTitle;

  @NonNull
  public final View fleetTitleDivider;

  @NonNull
  public final CustomRecyclerView listFleet;

  @NonNull
  public final AppCompatTextView textBrariliaCardInfo;

  @NonNull
  public final AppCompatTextView companyDriverFaqSection;

  @NonNull
  public final PartialPaymentMethodsEmptyBinding signUpSettings;

  private LayoutPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titlePersonal,
      @NonNull CustomRecyclerView listPersonal,
      @NonNull MaterialButton buttonAddPaymentMethod,
      @NonNull View personalDivider,
      @NonNull AppCompatTextView titleAccounts,
      @NonNull View accountTitleDivider,
      @NonNull CustomRecyclerView listAccounts,
      @NonNull View sectionDivider,
      @NonNull AppCompatTextView fleetTitle,
      @NonNull View fleetTitleDivider,
      @NonNull CustomRecyclerView listFleet,
      @NonNull AppCompatTextView textBrariliaCardInfo,
      @NonNull AppCompatTextView companyDriverFaqSection,
      @NonNull PartialPaymentMethodsEmptyBinding signUpSettings) {
    this.rootView = rootView;
    this.titlePersonal = titlePersonal;
    this.listPersonal = listPersonal;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.personalDivider = personalDivider;
    this.titleAccounts = titleAccounts;
    this.accountTitleDivider = accountTitleDivider;
    this.listAccounts = listAccounts;
    this.sectionDivider = sectionDivider;
    this.fleetTitle = fleetTitle;
    this.fleetTitleDivider = fleetTitleDivider;
    this.listFleet = listFleet;
    this.textBrariliaCardInfo = textBrariliaCardInfo;
    this.companyDriverFaqSection = companyDriverFaqSection;
    this.signUpSettings = signUpSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodsBinding bind(@NonNull View rootView) {
    // The first missing view ends the block, and only its id appears in the error.
    int id;
    missingId: {
      id = R.id.title_personal;
      AppCompatTextView titlePersonal = rootView.findViewById(id);
      if (titlePersonal == null) {
        break missingId;
      }

      id = R.id.list_personal;
      CustomRecyclerView listPersonal = rootView.findViewById(id);
      if (listPersonal == null) {
        break missingId;
      }

      id = R.id.button_add_payment_method;
      MaterialButton buttonAddPaymentMethod = rootView.findViewById(id);
      if (buttonAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.personal_divider;
      View personalDivider = rootView.findViewById(id);
      if (personalDivider == null) {
        break missingId;
      }

      id = R.id.title_accounts;
      AppCompatTextView titleAccounts = rootView.findViewById(id);
      if (titleAccounts == null) {
        break missingId;
      }

      id = R.id.account_title_divider;
      View accountTitleDivider = rootView.findViewById(id);
      if (accountTitleDivider == null) {
        break missingId;
      }

      id = R.id.list_accounts;
      CustomRecyclerView listAccounts = rootView.findViewById(id);
      if (listAccounts == null) {
        break missingId;
      }

      id = R.id.section_divider;
      View sectionDivider = rootView.findViewById(id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.fleet_title;
      AppCompatTextView fleetTitle = rootView.findViewById(id);
      if (fleetTitle == null) {
        break missingId;
      }

      id = R.id.fleet_title_divider;
      View fleetTitleDivider = rootView.findViewById(id);
      if (fleetTitleDivider == null) {
        break missingId;
      }

      id = R.id.list_fleet;
      CustomRecyclerView listFleet = rootView.findViewById(id);
      if (listFleet == null) {
        break missingId;
      }

      id = R.id.text_brarilia_card_info;
      AppCompatTextView textBrariliaCardInfo = rootView.findViewById(id);
      if (textBrariliaCardInfo == null) {
        break missingId;
      }

      id = R.id.company_driver_faq_section;
      AppCompatTextView companyDriverFaqSection = rootView.findViewById(id);
      if (companyDriverFaqSection == null) {
        break missingId;
      }

      id = R.id.sign_up_settings;
      View signUpSettings = rootView.findViewById(id);
      if (signUpSettings == null) {
        break missingId;
      }
      PartialPaymentMethodsEmptyBinding binding_signUpSettings = PartialPaymentMethodsEmptyBinding.bind(signUpSettings);

      return new LayoutPaymentMethodsBinding((LinearLayout) rootView, titlePersonal, listPersonal, buttonAddPaymentMethod, personalDivider, titleAccounts, accountTitleDivider, listAccounts, sectionDivider, fleetTitle, fleetTitleDivider, listFleet, textBrariliaCardInfo, companyDriverFaqSection, binding_signUpSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
