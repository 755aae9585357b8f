/*
 * Wraps the empty credit card placeholder: a LinearLayout root, also exposed as
 * addCreditCardContainer, holding one required AppCompatTextView. bind casts the root, looks up
 * the text view and throws if it is absent. With a single lookup it uses a direct if instead of a
 * labeled block.
 */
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

public final class ItemCreditCardEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout addCreditCardContainer;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  private ItemCreditCardEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCreditCardContainer, @NonNull AppCompatTextView appCompatTextView) {
    this.rootView = rootView;
    this.addCreditCardContainer = addCreditCardContainer;
    this.appCompatTextView = appCompatTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditCardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_credit_card_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardEmptyBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the id is checked.
    LinearLayout addCreditCardContainer = (LinearLayout) rootView;

    int id = R.id.appCompatTextView;
    // findViewById searches rootView and its descendants, so the text view may sit at any depth
    // under the root.
    AppCompatTextView appCompatTextView = rootView.findViewById(id);
    if (appCompatTextView == null) {
      // Turns the numeric id into its package:type/entry name, so the message names the missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCreditCardEmptyBinding((LinearLayout) rootView, addCreditCardContainer,
        appCompatTextView);
  }
}
