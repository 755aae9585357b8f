/*
 * Gives typed access to the image and two text views of the partial_bank_upsell layout under a
 * ConstraintLayout root. Both inflate paths funnel into bind, which looks up each child by id in a
 * fixed order and refuses to build the binding if any is missing. Because the root has no id
 * lookup of its own, a wrong root type shows up only at the cast in bind.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialBankUpsellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageCrash;

  @NonNull
  public final AppCompatTextView textGetItNow;

  @NonNull
  public final AppCompatTextView textLinkAccountDescription;

  private PartialBankUpsellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageCrash, @NonNull AppCompatTextView textGetItNow,
      @NonNull AppCompatTextView textLinkAccountDescription) {
    this.rootView = rootView;
    this.imageCrash = imageCrash;
    this.textGetItNow = textGetItNow;
    this.textLinkAccountDescription = textLinkAccountDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialBankUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialBankUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the layout root itself, and attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.partial_bank_upsell, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialBankUpsellBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so the image may sit at any depth
      // under the root.
      id = R.id.imageCrash;
      AppCompatImageView imageCrash = rootView.findViewById(id);
      if (imageCrash == null) {
        break missingId;
      }

      id = R.id.textGetItNow;
      AppCompatTextView textGetItNow = rootView.findViewById(id);
      if (textGetItNow == null) {
        break missingId;
      }

      id = R.id.textLinkAccountDescription;
      AppCompatTextView textLinkAccountDescription = rootView.findViewById(id);
      if (textLinkAccountDescription == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after all three
      // lookups have passed.
      return new PartialBankUpsellBinding((ConstraintLayout) rootView, imageCrash, textGetItNow,
          textLinkAccountDescription);
    }
    // For example, if imageCrash and textGetItNow are found but textLinkAccountDescription is not,
    // id holds that last id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
