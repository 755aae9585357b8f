/*
 * Binds an amount entry row, made of an edit text, a clear button and a dollar-sign label, under a
 * ConstraintLayout root, from an already inflated view. bind resolves the three children in order
 * and throws naming the first missing ID. Otherwise it builds a binding whose fields never change.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class AmountInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText amount;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final AppCompatTextView dollarSign;

  public AmountInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText amount, @NonNull AppCompatImageButton clearButton,
      @NonNull AppCompatTextView dollarSign) {
    this.rootView = rootView;
    this.amount = amount;
    this.clearButton = clearButton;
    this.dollarSign = dollarSign;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountInputBinding bind(@NonNull View rootView) {
    int id;
    // The checks run text_amount, then text_clear, then text_dollar. If two of them are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.text_amount;
      AppCompatEditText amount = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.text_clear;
      AppCompatImageButton clearButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.text_dollar;
      AppCompatTextView dollarSign = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dollarSign == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new AmountInputBinding((ConstraintLayout) rootView, amount, clearButton, dollarSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
