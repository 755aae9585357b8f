/*
 * Wraps the credits-balance layout in typed references to its coin image and its two text views.
 * inflate builds the view tree from R.layout.partial_credits_balance and passes the root to bind.
 * bind finds each child by id and returns a binding that holds all three, or it throws, naming the
 * first id it could not find. Callers keep the returned instance and use its fields and getRoot
 * instead of calling findViewById.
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

public final class PartialCreditsBalanceBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, so getRoot can return the
   * narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageCoins;

  @NonNull
  public final AppCompatTextView textInfo;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialCreditsBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageCoins, @NonNull AppCompatTextView textInfo,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imageCoins = imageCoins;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCreditsBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCreditsBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, LayoutInflater sizes the root from the parent's layout
    // params without adding it. The addView below does the attaching, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.partial_credits_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCreditsBalanceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block while id still holds the id that failed. For
    // example, if imageCoins is found but textInfo is not, id is R.id.textInfo and the message
    // names that entry.
    missingId: {
      id = R.id.imageCoins;
      AppCompatImageView imageCoins = rootView.findViewById(id);
      if (imageCoins == null) {
        break missingId;
      }

      id = R.id.textInfo;
      AppCompatTextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new PartialCreditsBalanceBinding((ConstraintLayout) rootView, imageCoins, textInfo,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
