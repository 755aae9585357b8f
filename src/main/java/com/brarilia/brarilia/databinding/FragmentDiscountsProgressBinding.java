package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.RainbowTrackerView;

/**
 * The progress tab of the monthly discounts details: this month's tier progress, the booster
 * (reached, or the tracker towards it) and one row per shown tier in discountsRows.
 */
public final class FragmentDiscountsProgressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView textTierProgress;

  @NonNull
  public final AppCompatTextView textTierDescription;

  @NonNull
  public final AppCompatTextView titleUnlockBooster;

  @NonNull
  public final ConstraintLayout boostersUnlocked;

  @NonNull
  public final AppCompatTextView textPointsAchieved;

  @NonNull
  public final ConstraintLayout boostersLocked;

  @NonNull
  public final RainbowTrackerView rainbowTracker;

  @NonNull
  public final AppCompatTextView textProgress;

  @NonNull
  public final AppCompatTextView textProgressLabel;

  @NonNull
  public final AppCompatTextView textMinThreshold;

  @NonNull
  public final AppCompatTextView textMaxThreshold;

  @NonNull
  public final AppCompatTextView textPointsAway;

  @NonNull
  public final LinearLayout discountsRows;

  private FragmentDiscountsProgressBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView textTierProgress,
      @NonNull AppCompatTextView textTierDescription,
      @NonNull AppCompatTextView titleUnlockBooster,
      @NonNull ConstraintLayout boostersUnlocked,
      @NonNull AppCompatTextView textPointsAchieved,
      @NonNull ConstraintLayout boostersLocked,
      @NonNull RainbowTrackerView rainbowTracker,
      @NonNull AppCompatTextView textProgress,
      @NonNull AppCompatTextView textProgressLabel,
      @NonNull AppCompatTextView textMinThreshold,
      @NonNull AppCompatTextView textMaxThreshold,
      @NonNull AppCompatTextView textPointsAway,
      @NonNull LinearLayout discountsRows) {
    this.rootView = rootView;
    this.textTierProgress = textTierProgress;
    this.textTierDescription = textTierDescription;
    this.titleUnlockBooster = titleUnlockBooster;
    this.boostersUnlocked = boostersUnlocked;
    this.textPointsAchieved = textPointsAchieved;
    this.boostersLocked = boostersLocked;
    this.rainbowTracker = rainbowTracker;
    this.textProgress = textProgress;
    this.textProgressLabel = textProgressLabel;
    this.textMinThreshold = textMinThreshold;
    this.textMaxThreshold = textMaxThreshold;
    this.textPointsAway = textPointsAway;
    this.discountsRows = discountsRows;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discounts_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountsProgressBinding bind(@NonNull View rootView) {
    // The first missing view ends the block, and only its id appears in the error.
    int id;
    missingId: {
      id = R.id.text_tier_progress;
      AppCompatTextView textTierProgress = rootView.findViewById(id);
      if (textTierProgress == null) {
        break missingId;
      }

      id = R.id.text_tier_description;
      AppCompatTextView textTierDescription = rootView.findViewById(id);
      if (textTierDescription == null) {
        break missingId;
      }

      id = R.id.title_unlock_booster;
      AppCompatTextView titleUnlockBooster = rootView.findViewById(id);
      if (titleUnlockBooster == null) {
        break missingId;
      }

      id = R.id.boosters_unlocked;
      ConstraintLayout boostersUnlocked = rootView.findViewById(id);
      if (boostersUnlocked == null) {
        break missingId;
      }

      id = R.id.text_points_achieved;
      AppCompatTextView textPointsAchieved = rootView.findViewById(id);
      if (textPointsAchieved == null) {
        break missingId;
      }

      id = R.id.boosters_locked;
      ConstraintLayout boostersLocked = rootView.findViewById(id);
      if (boostersLocked == null) {
        break missingId;
      }

      id = R.id.rainbow_tracker;
      RainbowTrackerView rainbowTracker = rootView.findViewById(id);
      if (rainbowTracker == null) {
        break missingId;
      }

      id = R.id.text_progress;
      AppCompatTextView textProgress = rootView.findViewById(id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_progress_label;
      AppCompatTextView textProgressLabel = rootView.findViewById(id);
      if (textProgressLabel == null) {
        break missingId;
      }

      id = R.id.text_min_threshold;
      AppCompatTextView textMinThreshold = rootView.findViewById(id);
      if (textMinThreshold == null) {
        break missingId;
      }

      id = R.id.text_max_threshold;
      AppCompatTextView textMaxThreshold = rootView.findViewById(id);
      if (textMaxThreshold == null) {
        break missingId;
      }

      id = R.id.text_points_away;
      AppCompatTextView textPointsAway = rootView.findViewById(id);
      if (textPointsAway == null) {
        break missingId;
      }

      id = R.id.discounts_rows;
      LinearLayout discountsRows = rootView.findViewById(id);
      if (discountsRows == null) {
        break missingId;
      }

      return new FragmentDiscountsProgressBinding((NestedScrollView) rootView, textTierProgress, textTierDescription, titleUnlockBooster, boostersUnlocked, textPointsAchieved, boostersLocked, rainbowTracker, textProgress, textProgressLabel, textMinThreshold, textMaxThreshold, textPointsAway, discountsRows);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
