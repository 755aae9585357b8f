package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Holds the views of R.layout.item_cash_activity: one movement of the spend account (description,
 * date, amount, and the pending state with its separator dot).
 */
public final class ItemCashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerDot;

  @NonNull
  public final AppCompatTextView textAmount;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textState;

  @NonNull
  public final AppCompatTextView textSubtitle;

  private ItemCashActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerDot,
      @NonNull AppCompatTextView textAmount, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textState,
      @NonNull AppCompatTextView textSubtitle) {
    this.rootView = rootView;
    this.dividerDot = dividerDot;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textState = textState;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_dot;
      View dividerDot = rootView.findViewById(id);
      if (dividerDot == null) {
        break missingId;
      }
      id = R.id.text_amount;
      AppCompatTextView textAmount = rootView.findViewById(id);
      if (textAmount == null) {
        break missingId;
      }
      id = R.id.text_date;
      AppCompatTextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }
      id = R.id.text_description;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }
      id = R.id.text_state;
      AppCompatTextView textState = rootView.findViewById(id);
      if (textState == null) {
        break missingId;
      }
      id = R.id.text_subtitle;
      AppCompatTextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }
      return new ItemCashActivityBinding((ConstraintLayout) rootView, dividerDot, textAmount,
          textDate, textDescription, textState, textSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
