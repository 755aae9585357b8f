/*
 * Exposes every named view of the rewards screen layout as a typed, non-null field, so callers
 * need no lookups of their own. Both inflate methods end in bind, and callers holding an already
 * inflated tree can call bind directly. bind finds each view by id in a fixed order, wraps the
 * invite section in its own nested binding, and builds the object through the private constructor.
 * If any required id is not found, no object is built and bind throws, naming that id.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * An instance exists only after every listed view was found, so its public fields can be read
 * without null checks.
 */
public final class ActivityRewardsBinding implements ViewBinding {
  /**
   * Holds the top view that bind received, cast to ConstraintLayout. It is private and is reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierRewardOptions;

  @NonNull
  public final MaterialButton buttonGetRewards;

  @NonNull
  public final View contentBackground;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupRewardsSection;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView listRewards;

  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  /**
   * Holds a nested binding rather than a view. The included section's views are reached through
   * that binding's fields, and the binding is built from the view found under the sectionInvite
   * id.
   */
  @NonNull
  public final PartialInviteCodeOptionsBinding sectionInvite;

  @NonNull
  public final ScrollView sectionMainContent;

  @NonNull
  public final View separatorRewards;

  @NonNull
  public final SwipeRefreshLayout swipeRewards;

  @NonNull
  public final AppCompatTextView textAllReferralLabel;

  @NonNull
  public final AppCompatTextView textCredits;

  @NonNull
  public final AppCompatTextView textMyNetworkLabel;

  @NonNull
  public final AppCompatTextView textNetwork;

  @NonNull
  public final AppCompatTextView textProgressMessage;

  @NonNull
  public final AppCompatTextView textTotalRewards;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after each argument passed its null check, so the assignments
   * need no checks of their own.
   */
  private ActivityRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRewardOptions, @NonNull MaterialButton buttonGetRewards,
      @NonNull View contentBackground, @NonNull Group groupLoading,
      @NonNull Group groupRewardsSection, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull RecyclerView listRewards,
      @NonNull ContentLoadingProgressBar progressLoading,
      @NonNull PartialInviteCodeOptionsBinding sectionInvite,
      @NonNull ScrollView sectionMainContent, @NonNull View separatorRewards,
      @NonNull SwipeRefreshLayout swipeRewards, @NonNull AppCompatTextView textAllReferralLabel,
      @NonNull AppCompatTextView textCredits, @NonNull AppCompatTextView textMyNetworkLabel,
      @NonNull AppCompatTextView textNetwork, @NonNull AppCompatTextView textProgressMessage,
      @NonNull AppCompatTextView textTotalRewards, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barrierRewardOptions = barrierRewardOptions;
    this.buttonGetRewards = buttonGetRewards;
    this.contentBackground = contentBackground;
    this.groupLoading = groupLoading;
    this.groupRewardsSection = groupRewardsSection;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.listRewards = listRewards;
    this.progressLoading = progressLoading;
    this.sectionInvite = sectionInvite;
    this.sectionMainContent = sectionMainContent;
    this.separatorRewards = separatorRewards;
    this.swipeRewards = swipeRewards;
    this.textAllReferralLabel = textAllReferralLabel;
    this.textCredits = textCredits;
    this.textMyNetworkLabel = textMyNetworkLabel;
    this.textNetwork = textNetwork;
    this.textProgressMessage = textProgressMessage;
    this.textTotalRewards = textTotalRewards;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view instance that bind received; on the inflate paths that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflater gives the root no layout parameters from a
   * parent, and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is refused here and done by hand below, so bind gets the inflated root itself, not
    // the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_rewards, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. When several views are missing, only
   * the first in this order is reported. A view of the wrong class under one of these ids fails at
   * its assignment with a ClassCastException rather than here.
   */
  @NonNull
  public static ActivityRewardsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    // The labeled block sends every failed lookup to the single error path after it, with id still
    // set to the view that was missing; the return at its end is the only normal exit.
    missingId: {
      id = R.id.barrier_reward_options;
      Barrier barrierRewardOptions = rootView.findViewById(id);
      if (barrierRewardOptions == null) {
        break missingId;
      }

      id = R.id.button_get_rewards;
      MaterialButton buttonGetRewards = rootView.findViewById(id);
      if (buttonGetRewards == null) {
        break missingId;
      }

      id = R.id.content_background;
      View contentBackground = rootView.findViewById(id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = rootView.findViewById(id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.group_rewards_section;
      Group groupRewardsSection = rootView.findViewById(id);
      if (groupRewardsSection == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.list_rewards;
      RecyclerView listRewards = rootView.findViewById(id);
      if (listRewards == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ContentLoadingProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.sectionInvite;
      View sectionInvite = rootView.findViewById(id);
      if (sectionInvite == null) {
        break missingId;
      }
      // Only the included root is null-checked here. Any checks inside the section belong to the
      // nested binding's bind, which runs at this point in the order, before the remaining
      // lookups.
      PartialInviteCodeOptionsBinding binding_sectionInvite = PartialInviteCodeOptionsBinding.bind(sectionInvite);

      id = R.id.section_main_content;
      ScrollView sectionMainContent = rootView.findViewById(id);
      if (sectionMainContent == null) {
        break missingId;
      }

      id = R.id.separator_rewards;
      View separatorRewards = rootView.findViewById(id);
      if (separatorRewards == null) {
        break missingId;
      }

      id = R.id.swipe_rewards;
      SwipeRefreshLayout swipeRewards = rootView.findViewById(id);
      if (swipeRewards == null) {
        break missingId;
      }

      id = R.id.text_all_referral_label;
      AppCompatTextView textAllReferralLabel = rootView.findViewById(id);
      if (textAllReferralLabel == null) {
        break missingId;
      }

      id = R.id.text_credits;
      AppCompatTextView textCredits = rootView.findViewById(id);
      if (textCredits == null) {
        break missingId;
      }

      id = R.id.text_my_network_label;
      AppCompatTextView textMyNetworkLabel = rootView.findViewById(id);
      if (textMyNetworkLabel == null) {
        break missingId;
      }

      id = R.id.text_network;
      AppCompatTextView textNetwork = rootView.findViewById(id);
      if (textNetwork == null) {
        break missingId;
      }

      id = R.id.text_progress_message;
      AppCompatTextView textProgressMessage = rootView.findViewById(id);
      if (textProgressMessage == null) {
        break missingId;
      }

      id = R.id.text_total_rewards;
      AppCompatTextView textTotalRewards = rootView.findViewById(id);
      if (textTotalRewards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a tree with another root
      // class throws ClassCastException here even after every lookup succeeded.
      return new ActivityRewardsBinding((ConstraintLayout) rootView, barrierRewardOptions,
          buttonGetRewards, contentBackground, groupLoading, groupRewardsSection, guidelineEnd,
          guidelineStart, listRewards, progressLoading, binding_sectionInvite, sectionMainContent,
          separatorRewards, swipeRewards, textAllReferralLabel, textCredits, textMyNetworkLabel,
          textNetwork, textProgressMessage, textTotalRewards, toolbar);
    }
    // Reached only through a break. For example, if button_get_rewards is absent but
    // barrier_reward_options exists, the second check breaks, id equals R.id.button_get_rewards,
    // and getResourceName yields a name of the form package:id/button_get_rewards for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
