package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * Holds direct references to the views of partial_brarilia_transaction_details_products. Every listed view is required.
 */
public final class PartialBrariliaTransactionDetailsProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonViewTruckStop;

  @NonNull
  public final AppCompatTextView statusBadge;

  @NonNull
  public final AppCompatTextView textStatus;

  @NonNull
  public final MaterialButton buttonSendReceipt;

  @NonNull
  public final AppCompatTextView textTypeTitle;

  @NonNull
  public final AppCompatTextView textType;

  @NonNull
  public final AppCompatTextView textTransactionId;

  @NonNull
  public final AppCompatTextView textSubtotal;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textSavingPerGallon;

  @NonNull
  public final AppCompatTextView textTitleSurchargeFee;

  @NonNull
  public final AppCompatTextView textSurchargeFee;

  @NonNull
  public final RecyclerView listProduct;

  @NonNull
  public final AppCompatTextView textCreditsTitle;

  @NonNull
  public final AppCompatTextView textCredits;

  @NonNull
  public final LinearLayout sectionCharge;

  @NonNull
  public final AppCompatTextView textFaq;

  private PartialBrariliaTransactionDetailsProductsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonViewTruckStop, @NonNull AppCompatTextView statusBadge, @NonNull AppCompatTextView textStatus, @NonNull MaterialButton buttonSendReceipt, @NonNull AppCompatTextView textTypeTitle, @NonNull AppCompatTextView textType, @NonNull AppCompatTextView textTransactionId, @NonNull AppCompatTextView textSubtotal, @NonNull AppCompatTextView textDate, @NonNull AppCompatTextView textSavingPerGallon, @NonNull AppCompatTextView textTitleSurchargeFee, @NonNull AppCompatTextView textSurchargeFee, @NonNull RecyclerView listProduct, @NonNull AppCompatTextView textCreditsTitle, @NonNull AppCompatTextView textCredits, @NonNull LinearLayout sectionCharge, @NonNull AppCompatTextView textFaq) {
    this.rootView = rootView;
    this.buttonViewTruckStop = buttonViewTruckStop;
    this.statusBadge = statusBadge;
    this.textStatus = textStatus;
    this.buttonSendReceipt = buttonSendReceipt;
    this.textTypeTitle = textTypeTitle;
    this.textType = textType;
    this.textTransactionId = textTransactionId;
    this.textSubtotal = textSubtotal;
    this.textDate = textDate;
    this.textSavingPerGallon = textSavingPerGallon;
    this.textTitleSurchargeFee = textTitleSurchargeFee;
    this.textSurchargeFee = textSurchargeFee;
    this.listProduct = listProduct;
    this.textCreditsTitle = textCreditsTitle;
    this.textCredits = textCredits;
    this.sectionCharge = sectionCharge;
    this.textFaq = textFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialBrariliaTransactionDetailsProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialBrariliaTransactionDetailsProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_brarilia_transaction_details_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialBrariliaTransactionDetailsProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_view_truck_stop;
      MaterialButton buttonViewTruckStop = (MaterialButton) rootView.findViewById(id);
      if (buttonViewTruckStop == null) {
        break missingId;
      }

      id = R.id.status_badge;
      AppCompatTextView statusBadge = (AppCompatTextView) rootView.findViewById(id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.text_status;
      AppCompatTextView textStatus = (AppCompatTextView) rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.button_send_receipt;
      MaterialButton buttonSendReceipt = (MaterialButton) rootView.findViewById(id);
      if (buttonSendReceipt == null) {
        break missingId;
      }

      id = R.id.text_type_title;
      AppCompatTextView textTypeTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textTypeTitle == null) {
        break missingId;
      }

      id = R.id.text_type;
      AppCompatTextView textType = (AppCompatTextView) rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_transaction_id;
      AppCompatTextView textTransactionId = (AppCompatTextView) rootView.findViewById(id);
      if (textTransactionId == null) {
        break missingId;
      }

      id = R.id.text_subtotal;
      AppCompatTextView textSubtotal = (AppCompatTextView) rootView.findViewById(id);
      if (textSubtotal == null) {
        break missingId;
      }

      id = R.id.text_date;
      AppCompatTextView textDate = (AppCompatTextView) rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_saving_per_gallon;
      AppCompatTextView textSavingPerGallon = (AppCompatTextView) rootView.findViewById(id);
      if (textSavingPerGallon == null) {
        break missingId;
      }

      id = R.id.text_title_surcharge_fee;
      AppCompatTextView textTitleSurchargeFee = (AppCompatTextView) rootView.findViewById(id);
      if (textTitleSurchargeFee == null) {
        break missingId;
      }

      id = R.id.text_surcharge_fee;
      AppCompatTextView textSurchargeFee = (AppCompatTextView) rootView.findViewById(id);
      if (textSurchargeFee == null) {
        break missingId;
      }

      id = R.id.list_product;
      RecyclerView listProduct = (RecyclerView) rootView.findViewById(id);
      if (listProduct == null) {
        break missingId;
      }

      id = R.id.text_credits_title;
      AppCompatTextView textCreditsTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textCreditsTitle == null) {
        break missingId;
      }

      id = R.id.text_credits;
      AppCompatTextView textCredits = (AppCompatTextView) rootView.findViewById(id);
      if (textCredits == null) {
        break missingId;
      }

      id = R.id.section_charge;
      LinearLayout sectionCharge = (LinearLayout) rootView.findViewById(id);
      if (sectionCharge == null) {
        break missingId;
      }

      id = R.id.text_faq;
      AppCompatTextView textFaq = (AppCompatTextView) rootView.findViewById(id);
      if (textFaq == null) {
        break missingId;
      }

      return new PartialBrariliaTransactionDetailsProductsBinding((LinearLayout) rootView, buttonViewTruckStop, statusBadge, textStatus, buttonSendReceipt, textTypeTitle, textType, textTransactionId, textSubtotal, textDate, textSavingPerGallon, textTitleSurchargeFee, textSurchargeFee, listProduct, textCreditsTitle, textCredits, sectionCharge, textFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
