/*
 * Binds the referral layout, rooted at a ConstraintLayout, to an object exposing its cancel and
 * invite buttons, logo image, separator view and two text views. Both inflate paths build the tree
 * from R.layout.fragment_referral and delegate to bind. bind looks up the six children in order
 * and returns a binding only if all are present; otherwise it throws naming the first missing id.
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

public final class FragmentReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonInvite;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final View separatorLogo;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonInvite,
      @NonNull AppCompatImageView imageLogo, @NonNull View separatorLogo,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonInvite = buttonInvite;
    this.imageLogo = imageLogo;
    this.separatorLogo = separatorLogo;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so no layout params from a container are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the root itself; when
    // attachToParent is true, addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // The two buttons are looked up first, so a layout missing both reports button_cancel only.
      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_invite;
      MaterialButton buttonInvite = rootView.findViewById(id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.separatorLogo;
      View separatorLogo = rootView.findViewById(id);
      if (separatorLogo == null) {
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

      // The cast fails with ClassCastException when rootView is not a ConstraintLayout, even after
      // all six lookups succeed.
      return new FragmentReferralBinding((ConstraintLayout) rootView, buttonCancel, buttonInvite,
          imageLogo, separatorLogo, textDescription, textTitle);
    }
    // id still holds the failing lookup's id; getResourceName turns it into a package:type/entry
    // name, such as one ending in id/separatorLogo, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
