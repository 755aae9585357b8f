/*
 * Inflates or wraps the promo banner layout and keeps direct references to its root
 * ConstraintLayout and its two text views. Both inflate overloads end in bind, which looks up each
 * required view by id once and throws if one is absent. A caller therefore gets either a fully
 * populated binding or an exception, never a binding with an unset field.
 */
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

public final class PartialSignupPromoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textCountDownTimer;

  @NonNull
  public final AppCompatTextView textDiscountTitle;

  private PartialSignupPromoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textCountDownTimer, @NonNull AppCompatTextView textDiscountTitle) {
    this.rootView = rootView;
    this.textCountDownTimer = textCountDownTimer;
    this.textDiscountTitle = textDiscountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSignupPromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSignupPromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params. The view is then attached by hand, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.partial_signup_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSignupPromoBannerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.text_count_down_timer;
      AppCompatTextView textCountDownTimer = rootView.findViewById(id);
      if (textCountDownTimer == null) {
        break missingId;
      }

      id = R.id.text_discount_title;
      AppCompatTextView textDiscountTitle = rootView.findViewById(id);
      if (textDiscountTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown here.
      return new PartialSignupPromoBannerBinding((ConstraintLayout) rootView, textCountDownTimer,
          textDiscountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
