package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Holds the views of partial_brarilia_card_indicator. Its root is a ConstraintLayout that is also
 * exposed as cardBrariliaIndicator.
 */
public final class PartialBrariliaCardIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout cardBrariliaIndicator;

  @NonNull
  public final AppCompatImageView imageBrariliaLogo;

  @NonNull
  public final Space spaceStart;

  private PartialBrariliaCardIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ConstraintLayout cardBrariliaIndicator,
      @NonNull AppCompatImageView imageBrariliaLogo, @NonNull Space spaceStart) {
    this.rootView = rootView;
    this.background = background;
    this.cardBrariliaIndicator = cardBrariliaIndicator;
    this.imageBrariliaLogo = imageBrariliaLogo;
    this.spaceStart = spaceStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialBrariliaCardIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialBrariliaCardIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_brarilia_card_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialBrariliaCardIndicatorBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // The root itself is cardBrariliaIndicator, so it needs no lookup and no null check. Only the
      // cast can fail, with ClassCastException.
      ConstraintLayout cardBrariliaIndicator = (ConstraintLayout) rootView;

      id = R.id.image_brarilia_logo;
      AppCompatImageView imageBrariliaLogo = rootView.findViewById(id);
      if (imageBrariliaLogo == null) {
        break missingId;
      }

      id = R.id.space_start;
      Space spaceStart = rootView.findViewById(id);
      if (spaceStart == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as cardBrariliaIndicator.
      return new PartialBrariliaCardIndicatorBinding((ConstraintLayout) rootView, background,
          cardBrariliaIndicator, imageBrariliaLogo, spaceStart);
    }
    // Reports the first missing ID in lookup order, for example "<package>:id/space_start".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
