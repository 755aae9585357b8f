/*
 * Wraps the views of the card banner layout in typed fields, so callers skip repeated lookups.
 * Both inflate overloads inflate the layout and pass its root to bind. bind also works on a root
 * inflated elsewhere. It finds each child by ID, fails on the first one absent, and otherwise
 * builds the holder.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * Holds the views of partial_brarilia_card_banner, whose root is a ConstraintLayout. bind sets
 * every field once, and none of them is null afterwards.
 */
public final class PartialBrariliaCardBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final MaterialButton buttonLearnMore;

  @NonNull
  public final AppCompatImageView imageBrariliaCard;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialBrariliaCardBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull MaterialButton buttonLearnMore,
      @NonNull AppCompatImageView imageBrariliaCard, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.buttonLearnMore = buttonLearnMore;
    this.imageBrariliaCard = imageBrariliaCard;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialBrariliaCardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params for the root. The
    // root's own width and height attributes therefore take effect only once some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialBrariliaCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root rather than the
    // parent, and bind needs that root. Parent is still passed so the root gets layout params that
    // match it. When attachToParent is true, parent must not be null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.partial_brarilia_card_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialBrariliaCardBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.barrierContent;
      Barrier barrierContent = rootView.findViewById(id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.buttonLearnMore;
      MaterialButton buttonLearnMore = rootView.findViewById(id);
      if (buttonLearnMore == null) {
        break missingId;
      }

      id = R.id.imageBrariliaCard;
      AppCompatImageView imageBrariliaCard = rootView.findViewById(id);
      if (imageBrariliaCard == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new PartialBrariliaCardBannerBinding((ConstraintLayout) rootView, barrierContent,
          buttonLearnMore, imageBrariliaCard, textDescription, textTitle);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    // getResourceName turns it into a readable package:type/entry name; for example, the message
    // names buttonLearnMore when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
