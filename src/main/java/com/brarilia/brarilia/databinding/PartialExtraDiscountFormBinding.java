/*
 * Binds the extra-discount form layout: the promotion container, an icon, and texts for the
 * discount amount, a first-time promotion and the time left. inflate builds
 * R.layout.partial_extra_discount_form and passes the root to bind. bind treats the root itself as
 * the promotion container and then looks up the four child views by id. The result holds the root
 * twice, once as the private rootView returned by getRoot and once as the public
 * containerPromotion.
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

public final class PartialExtraDiscountFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a separate child. Changes made through either field
   * affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout containerPromotion;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textDiscountAmount;

  @NonNull
  public final AppCompatTextView textFirstTimePromo;

  @NonNull
  public final AppCompatTextView textLeftTime;

  private PartialExtraDiscountFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerPromotion, @NonNull AppCompatImageView imageIcon,
      @NonNull AppCompatTextView textDiscountAmount, @NonNull AppCompatTextView textFirstTimePromo,
      @NonNull AppCompatTextView textLeftTime) {
    this.rootView = rootView;
    this.containerPromotion = containerPromotion;
    this.imageIcon = imageIcon;
    this.textDiscountAmount = textDiscountAmount;
    this.textFirstTimePromo = textFirstTimePromo;
    this.textLeftTime = textLeftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialExtraDiscountFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialExtraDiscountFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView call below, so
    // the root is never added twice.
    View root = inflater.inflate(R.layout.partial_extra_discount_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialExtraDiscountFormBinding bind(@NonNull View rootView) {
    // The cast runs before any id lookup. A root that is not a ConstraintLayout therefore fails
    // with ClassCastException before any missing-view check.
    ConstraintLayout containerPromotion = (ConstraintLayout) rootView;

    int id;
    // The lookups stop at the first null, with id holding that view's id. For example, a missing
    // discount-amount text reports R.id.text_discount_amount, even if later views are also
    // missing.
    missingId: {
      id = R.id.imageIcon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_discount_amount;
      AppCompatTextView textDiscountAmount = rootView.findViewById(id);
      if (textDiscountAmount == null) {
        break missingId;
      }

      id = R.id.textFirstTimePromo;
      AppCompatTextView textFirstTimePromo = rootView.findViewById(id);
      if (textFirstTimePromo == null) {
        break missingId;
      }

      id = R.id.textLeftTime;
      AppCompatTextView textLeftTime = rootView.findViewById(id);
      if (textLeftTime == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside containerPromotion, so both fields
      // reference the one root view.
      return new PartialExtraDiscountFormBinding((ConstraintLayout) rootView, containerPromotion,
          imageIcon, textDiscountAmount, textFirstTimePromo, textLeftTime);
    }
    // This is reached only by breaking out of the labeled block, and it turns the failed id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
