/*
 * Binds the dashboard header layout, whose root is a ConstraintLayout holding a sign-in button, a
 * greeting, rewards texts and amounts, a logo, a background, a pig image, separators and layout
 * helpers. inflate builds R.layout.partial_dashboard_header, optionally adds it to a parent, and
 * passes the root to bind. bind resolves fourteen ids one after another and either constructs the
 * binding with all of them or throws for the first id that is absent. The fields are final and
 * public, so callers change what is shown by acting on these views rather than by replacing them.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.brarilia.brarilia.R;

public final class PartialDashboardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that places itself at the edge of the views it
   * references. Holding it here lets code read or change that reference set.
   */
  @NonNull
  public final Barrier barrierAccountOption;

  @NonNull
  public final Barrier barrierUserTitle;

  @NonNull
  public final MaterialButton buttonSignIn;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call on
   * this field shows or hides the lifetime-rewards views together.
   */
  @NonNull
  public final Group groupLifetimeRewards;

  @NonNull
  public final AppCompatImageView imageAppLogo;

  @NonNull
  public final ShapeableImageView imageBackground;

  @NonNull
  public final AppCompatImageView imagePig;

  /**
   * The three separators are typed as plain View, so whatever view class the layout puts at those
   * ids passes the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separatorPig;

  @NonNull
  public final View separatorPigPadding;

  @NonNull
  public final AppCompatTextView textGreeting;

  @NonNull
  public final AppCompatTextView textRewards;

  @NonNull
  public final AppCompatTextView textRewardsAmount;

  @NonNull
  public final AppCompatTextView textYourRewardsTitle;

  /**
   * Several arguments share a type: three View, four AppCompatTextView, two AppCompatImageView and
   * two Barrier. Swapping two of them in the call from bind would still compile, so the argument
   * order must keep matching the parameter order.
   */
  private PartialDashboardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAccountOption, @NonNull Barrier barrierUserTitle,
      @NonNull MaterialButton buttonSignIn, @NonNull Group groupLifetimeRewards,
      @NonNull AppCompatImageView imageAppLogo, @NonNull ShapeableImageView imageBackground,
      @NonNull AppCompatImageView imagePig, @NonNull View separator, @NonNull View separatorPig,
      @NonNull View separatorPigPadding, @NonNull AppCompatTextView textGreeting,
      @NonNull AppCompatTextView textRewards, @NonNull AppCompatTextView textRewardsAmount,
      @NonNull AppCompatTextView textYourRewardsTitle) {
    this.rootView = rootView;
    this.barrierAccountOption = barrierAccountOption;
    this.barrierUserTitle = barrierUserTitle;
    this.buttonSignIn = buttonSignIn;
    this.groupLifetimeRewards = groupLifetimeRewards;
    this.imageAppLogo = imageAppLogo;
    this.imageBackground = imageBackground;
    this.imagePig = imagePig;
    this.separator = separator;
    this.separatorPig = separatorPig;
    this.separatorPigPadding = separatorPigPadding;
    this.textGreeting = textGreeting;
    this.textRewards = textRewards;
    this.textRewardsAmount = textRewardsAmount;
    this.textYourRewardsTitle = textYourRewardsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container, and the caller
    // must add it somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it. The view is added
    // separately below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_dashboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialDashboardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById. Breaking out of this labeled block
    // therefore leaves id naming the view that was not found. For example, if the first nine views
    // resolve but separatorPigPadding does not, the message reports R.id.separatorPigPadding.
    missingId: {
      id = R.id.barrier_account_option;
      // findViewById searches rootView itself and its descendants, and it returns the first match
      // in the tree if an id occurs more than once.
      Barrier barrierAccountOption = rootView.findViewById(id);
      if (barrierAccountOption == null) {
        break missingId;
      }

      id = R.id.barrier_user_title;
      Barrier barrierUserTitle = rootView.findViewById(id);
      if (barrierUserTitle == null) {
        break missingId;
      }

      id = R.id.buttonSignIn;
      MaterialButton buttonSignIn = rootView.findViewById(id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.group_lifetime_rewards;
      Group groupLifetimeRewards = rootView.findViewById(id);
      if (groupLifetimeRewards == null) {
        break missingId;
      }

      id = R.id.image_app_logo;
      AppCompatImageView imageAppLogo = rootView.findViewById(id);
      if (imageAppLogo == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ShapeableImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_pig;
      AppCompatImageView imagePig = rootView.findViewById(id);
      if (imagePig == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_pig;
      View separatorPig = rootView.findViewById(id);
      if (separatorPig == null) {
        break missingId;
      }

      id = R.id.separatorPigPadding;
      View separatorPigPadding = rootView.findViewById(id);
      if (separatorPigPadding == null) {
        break missingId;
      }

      id = R.id.textGreeting;
      AppCompatTextView textGreeting = rootView.findViewById(id);
      if (textGreeting == null) {
        break missingId;
      }

      id = R.id.textRewards;
      AppCompatTextView textRewards = rootView.findViewById(id);
      if (textRewards == null) {
        break missingId;
      }

      id = R.id.textRewardsAmount;
      AppCompatTextView textRewardsAmount = rootView.findViewById(id);
      if (textRewardsAmount == null) {
        break missingId;
      }

      id = R.id.text_your_rewards_title;
      AppCompatTextView textYourRewardsTitle = rootView.findViewById(id);
      if (textYourRewardsTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. A different root
      // type fails here with ClassCastException.
      return new PartialDashboardHeaderBinding((ConstraintLayout) rootView, barrierAccountOption,
          barrierUserTitle, buttonSignIn, groupLifetimeRewards, imageAppLogo, imageBackground,
          imagePig, separator, separatorPig, separatorPigPadding, textGreeting, textRewards,
          textRewardsAmount, textYourRewardsTitle);
    }
    // This is reached only through a break, and it converts the numeric id into its resource name
    // for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
