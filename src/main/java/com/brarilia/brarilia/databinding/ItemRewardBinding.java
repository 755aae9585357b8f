/*
 * Gives typed access to the views of the item_reward layout. inflate builds the tree and hands its
 * root to bind. bind looks up two text views and one included section by id. The included section
 * gets its own PartialCreditEarnedIndicatorBinding, so its inner views are reached through the
 * creditEarnedIndicator field rather than directly.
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

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialCreditEarnedIndicatorBinding creditEarnedIndicator;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textDescription;

  private ItemRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialCreditEarnedIndicatorBinding creditEarnedIndicator,
      @NonNull AppCompatTextView textDate, @NonNull AppCompatTextView textDescription) {
    this.rootView = rootView;
    this.creditEarnedIndicator = creditEarnedIndicator;
    this.textDate = textDate;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, then attaches it by hand if
    // requested. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.credit_earned_indicator;
      // The included section is first found as a plain View so its absence can be reported by id
      // like the other views.
      View creditEarnedIndicator = rootView.findViewById(id);
      if (creditEarnedIndicator == null) {
        break missingId;
      }
      // The included section is bound before the remaining lookups, so any failure raised inside
      // PartialCreditEarnedIndicatorBinding.bind propagates before text_date or text_description
      // are checked.
      PartialCreditEarnedIndicatorBinding binding_creditEarnedIndicator = PartialCreditEarnedIndicatorBinding.bind(creditEarnedIndicator);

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

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemRewardBinding((ConstraintLayout) rootView, binding_creditEarnedIndicator,
          textDate, textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
