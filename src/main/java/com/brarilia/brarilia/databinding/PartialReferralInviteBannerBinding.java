/*
 * Binds the referral invite banner layout: a ConstraintLayout root holding a button, a shaped
 * background image, an icon and two text views. Both inflate overloads inflate the banner resource
 * and pass its root to bind. bind resolves each child by id, in declaration order, and either
 * returns a fully populated holder or throws a NullPointerException that names the first id it
 * could not find. The holder only keeps references; it does not change the views.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.brarilia.brarilia.R;

public final class PartialReferralInviteBannerBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to ConstraintLayout; getRoot exposes this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonInvite;

  @NonNull
  public final ShapeableImageView imageBannerBackground;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textGiveGet;

  /**
   * Private constructor: bind is the only caller, so every field is non-null by the time a holder
   * exists.
   */
  private PartialReferralInviteBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonInvite, @NonNull ShapeableImageView imageBannerBackground,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textGiveGet) {
    this.rootView = rootView;
    this.buttonInvite = buttonInvite;
    this.imageBannerBackground = imageBannerBackground;
    this.imageIcon = imageIcon;
    this.textDescription = textDescription;
    this.textGiveGet = textGiveGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialReferralInviteBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that will place the banner themselves; equivalent to passing a
    // null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialReferralInviteBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, which keeps root pointing at the
    // banner's own top view for bind. A parent is still used for layout params when given.
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.partial_referral_invite_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialReferralInviteBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before searching, so the label after the block reports exactly the
      // view that was missing. If the tree had every view except text_give_get, all four earlier
      // lookups succeed and the message ends in text_give_get.
      id = R.id.button_invite;
      MaterialButton buttonInvite = rootView.findViewById(id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.image_banner_background;
      ShapeableImageView imageBannerBackground = rootView.findViewById(id);
      if (imageBannerBackground == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_give_get;
      AppCompatTextView textGiveGet = rootView.findViewById(id);
      if (textGiveGet == null) {
        break missingId;
      }

      // Only reached when all five children exist; a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view message.
      return new PartialReferralInviteBannerBinding((ConstraintLayout) rootView, buttonInvite,
          imageBannerBackground, imageIcon, textDescription, textGiveGet);
    }
    // getResourceName yields package:type/entry, for example
    // "com.brarilia.brarilia:id/text_give_get".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
