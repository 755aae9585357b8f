/*
 * Binds the five views of the partial_first_time_promo_upsell layout (cancel and done buttons, a
 * logo, a separator and a title) to typed public fields. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks the IDs up in order and throws a NullPointerException
 * naming the first one with no view.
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

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialFirstTimePromoUpsellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * Found under R.id.separator_image, a snake_case ID unlike the camelCase IDs of the other four
   * views here; PartialFirstTimePromoBinding uses the same ID.
   */
  @NonNull
  public final View separatorImage;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialFirstTimePromoUpsellBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonDone,
      @NonNull AppCompatImageView imageLogo, @NonNull View separatorImage,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.imageLogo = imageLogo;
    this.separatorImage = separatorImage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFirstTimePromoUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFirstTimePromoUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.partial_first_time_promo_upsell, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFirstTimePromoUpsellBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out to the exception with id still set to the failed ID,
    // and only full success reaches the return.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      MaterialButton buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.separator_image;
      View separatorImage = rootView.findViewById(id);
      if (separatorImage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast runs after all lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PartialFirstTimePromoUpsellBinding((ConstraintLayout) rootView, buttonCancel,
          buttonDone, imageLogo, separatorImage, textTitle);
    }
    // Resolves the numeric ID to a name such as com.brarilia.brarilia:id/buttonDone, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
