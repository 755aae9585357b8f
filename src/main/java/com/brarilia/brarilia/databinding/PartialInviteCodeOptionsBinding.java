/*
 * Binds the invite code options layout, which keeps sixteen child references besides the root.
 * They are nine text views, two image views, an image button, a Material button, a nested
 * ConstraintLayout, and two ConstraintLayout helpers, a Barrier and a Group. inflate builds the
 * tree from its layout resource and hands the root to bind; callers that already hold the tree
 * call bind directly. bind looks up every child by ID in declaration order and stores each one in
 * a final field. The first missing ID stops the lookups and becomes the text of a
 * NullPointerException.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialInviteCodeOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the views it references; it is not
   * drawn, but bind still requires it.
   */
  @NonNull
  public final Barrier barrierCoins;

  @NonNull
  public final AppCompatImageButton buttonBoxShare;

  @NonNull
  public final MaterialButton buttonSignUp;

  /**
   * A nested ConstraintLayout found by ID, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout containerInviteCode;

  /**
   * Group is a ConstraintLayout helper that applies its visibility and elevation to the views it
   * references, so changing its visibility changes all of those views together.
   */
  @NonNull
  public final Group groupCode;

  @NonNull
  public final AppCompatImageView imageCoin;

  @NonNull
  public final AppCompatImageView imageCoins;

  @NonNull
  public final AppCompatTextView textInviteCode;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textRewardFriendBonus;

  @NonNull
  public final AppCompatTextView textRewardPerBuy;

  @NonNull
  public final AppCompatTextView textSignUp;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textYourCode;

  private PartialInviteCodeOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5,
      @NonNull Barrier barrierCoins, @NonNull AppCompatImageButton buttonBoxShare,
      @NonNull MaterialButton buttonSignUp, @NonNull ConstraintLayout containerInviteCode,
      @NonNull Group groupCode, @NonNull AppCompatImageView imageCoin,
      @NonNull AppCompatImageView imageCoins, @NonNull AppCompatTextView textInviteCode,
      @NonNull AppCompatTextView textMessage, @NonNull AppCompatTextView textRewardFriendBonus,
      @NonNull AppCompatTextView textRewardPerBuy, @NonNull AppCompatTextView textSignUp,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textYourCode) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.barrierCoins = barrierCoins;
    this.buttonBoxShare = buttonBoxShare;
    this.buttonSignUp = buttonSignUp;
    this.containerInviteCode = containerInviteCode;
    this.groupCode = groupCode;
    this.imageCoin = imageCoin;
    this.imageCoins = imageCoins;
    this.textInviteCode = textInviteCode;
    this.textMessage = textMessage;
    this.textRewardFriendBonus = textRewardFriendBonus;
    this.textRewardPerBuy = textRewardPerBuy;
    this.textSignUp = textSignUp;
    this.textTitle = textTitle;
    this.textYourCode = textYourCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialInviteCodeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialInviteCodeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent, if given, only supplies layout parameters, and bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.partial_invite_code_options, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialInviteCodeOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the sixteen lookups, so after a break it holds the first
    // missing one; a later missing view goes unreported until the earlier one is present.
    missingId: {
      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = rootView.findViewById(id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = rootView.findViewById(id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.barrier_coins;
      Barrier barrierCoins = rootView.findViewById(id);
      if (barrierCoins == null) {
        break missingId;
      }

      id = R.id.button_box_share;
      AppCompatImageButton buttonBoxShare = rootView.findViewById(id);
      if (buttonBoxShare == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      MaterialButton buttonSignUp = rootView.findViewById(id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.container_invite_code;
      ConstraintLayout containerInviteCode = rootView.findViewById(id);
      if (containerInviteCode == null) {
        break missingId;
      }

      id = R.id.group_code;
      Group groupCode = rootView.findViewById(id);
      if (groupCode == null) {
        break missingId;
      }

      id = R.id.image_coin;
      AppCompatImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.image_coins;
      AppCompatImageView imageCoins = rootView.findViewById(id);
      if (imageCoins == null) {
        break missingId;
      }

      id = R.id.text_invite_code;
      AppCompatTextView textInviteCode = rootView.findViewById(id);
      if (textInviteCode == null) {
        break missingId;
      }

      id = R.id.text_message;
      AppCompatTextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_reward_friend_bonus;
      AppCompatTextView textRewardFriendBonus = rootView.findViewById(id);
      if (textRewardFriendBonus == null) {
        break missingId;
      }

      id = R.id.text_reward_per_buy;
      AppCompatTextView textRewardPerBuy = rootView.findViewById(id);
      if (textRewardPerBuy == null) {
        break missingId;
      }

      id = R.id.text_sign_up;
      AppCompatTextView textSignUp = rootView.findViewById(id);
      if (textSignUp == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so an ID name that other layouts
      // also use, such as text_title, resolves within this tree alone.
      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_your_code;
      AppCompatTextView textYourCode = rootView.findViewById(id);
      if (textYourCode == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order; many adjacent
      // parameters share the type AppCompatTextView, so a swap would still compile.
      return new PartialInviteCodeOptionsBinding((ConstraintLayout) rootView, appCompatTextView4,
          appCompatTextView5, barrierCoins, buttonBoxShare, buttonSignUp, containerInviteCode,
          groupCode, imageCoin, imageCoins, textInviteCode, textMessage, textRewardFriendBonus,
          textRewardPerBuy, textSignUp, textTitle, textYourCode);
    }
    // Example: if group_code is absent, the first six lookups succeed and the seventh breaks with
    // id equal to R.id.group_code. The exception text then ends with a name of the form
    // package:id/group_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
