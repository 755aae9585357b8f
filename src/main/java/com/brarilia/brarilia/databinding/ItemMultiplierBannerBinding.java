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
 * Binding for item_multiplier_banner: a points multiplier's badge and its banner text.
 */
public final class ItemMultiplierBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiplierBadgeBinding multiplierBadge;

  @NonNull
  public final AppCompatTextView multiplierDescription;

  private ItemMultiplierBannerBinding(@NonNull ConstraintLayout rootView, @NonNull MultiplierBadgeBinding multiplierBadge, @NonNull AppCompatTextView multiplierDescription) {
    this.rootView = rootView;
    this.multiplierBadge = multiplierBadge;
    this.multiplierDescription = multiplierDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiplierBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiplierBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiplier_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiplierBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.multiplier_badge;
      View multiplierBadgeView = rootView.findViewById(id);
      if (multiplierBadgeView == null) {
        break missingId;
      }
      MultiplierBadgeBinding multiplierBadge = MultiplierBadgeBinding.bind(multiplierBadgeView);

      id = R.id.multiplier_description;
      AppCompatTextView multiplierDescription = rootView.findViewById(id);
      if (multiplierDescription == null) {
        break missingId;
      }

      return new ItemMultiplierBannerBinding((ConstraintLayout) rootView, multiplierBadge, multiplierDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
