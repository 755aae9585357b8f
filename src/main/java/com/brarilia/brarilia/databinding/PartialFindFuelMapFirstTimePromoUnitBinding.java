/*
 * Wraps the promo unit layout: inflate builds the tree, then bind finds the barrier, icon,
 * discount text, time text and sign-up text by id, in that order. The first absent id stops bind
 * with an exception that names it. The returned object holds the root and these five children for
 * direct access.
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

import com.google.android.material.textview.MaterialTextView;
import com.brarilia.brarilia.R;

public final class PartialFindFuelMapFirstTimePromoUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself at the outer edge of the views it references; it
   * is kept here so callers can reach it like the other children.
   */
  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textDiscount;

  @NonNull
  public final AppCompatTextView textLeftTime;

  /**
   * Unlike the other text fields this is a MaterialTextView. If the view under R.id.textSignUp is
   * of another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView textSignUp;

  /**
   * Private; instances come only from bind, after every lookup succeeded.
   */
  private PartialFindFuelMapFirstTimePromoUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull AppCompatImageView imageIcon,
      @NonNull AppCompatTextView textDiscount, @NonNull AppCompatTextView textLeftTime,
      @NonNull MaterialTextView textSignUp) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.imageIcon = imageIcon;
    this.textDiscount = textDiscount;
    this.textLeftTime = textLeftTime;
    this.textSignUp = textSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelMapFirstTimePromoUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelMapFirstTimePromoUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.partial_find_fuel_map_first_time_promo_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelMapFirstTimePromoUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a null result the break exits with id naming the missing
    // view, for example R.id.textLeftTime when only that child is absent.
    missingId: {
      id = R.id.barrierContent;
      Barrier barrierContent = rootView.findViewById(id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      AppCompatTextView textDiscount = rootView.findViewById(id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textLeftTime;
      AppCompatTextView textLeftTime = rootView.findViewById(id);
      if (textLeftTime == null) {
        break missingId;
      }

      id = R.id.textSignUp;
      MaterialTextView textSignUp = rootView.findViewById(id);
      if (textSignUp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups passed.
      return new PartialFindFuelMapFirstTimePromoUnitBinding((ConstraintLayout) rootView,
          barrierContent, imageIcon, textDiscount, textLeftTime, textSignUp);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
