/*
 * Wraps the invite-friends upsell layout: inflate builds the view tree and bind collects the
 * background image, icon, two separators and title by id. bind checks these in a fixed order and
 * throws on the first absent one. Only a fully found set becomes a binding object.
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

public final class PartialFindFuelMapInviteFriendsUpsellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * Typed as a plain View, so any view type under R.id.separatorEnd binds without a cast failure.
   */
  @NonNull
  public final View separatorEnd;

  /**
   * Same as separatorEnd: any view type under this id is accepted.
   */
  @NonNull
  public final View separatorStart;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private; bind calls it only after all five children were found.
   */
  private PartialFindFuelMapInviteFriendsUpsellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBackground, @NonNull AppCompatImageView imageIcon,
      @NonNull View separatorEnd, @NonNull View separatorStart,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.imageIcon = imageIcon;
    this.separatorEnd = separatorEnd;
    this.separatorStart = separatorStart;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelMapInviteFriendsUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelMapInviteFriendsUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_find_fuel_map_invite_friends_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelMapInviteFriendsUpsellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step records its id before the search, so the break leaves id on the first view that
    // is absent. A layout lacking both separators reports R.id.separatorEnd, because that one is
    // checked first.
    missingId: {
      id = R.id.imageBackground;
      AppCompatImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.separatorEnd;
      View separatorEnd = rootView.findViewById(id);
      if (separatorEnd == null) {
        break missingId;
      }

      id = R.id.separatorStart;
      View separatorStart = rootView.findViewById(id);
      if (separatorStart == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root throws ClassCastException
      // here.
      return new PartialFindFuelMapInviteFriendsUpsellBinding((ConstraintLayout) rootView,
          imageBackground, imageIcon, separatorEnd, separatorStart, textTitle);
    }
    // Turns the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
