/*
 * Binds the item_dashboard_monthly_goal layout to twelve typed child fields plus its
 * ConstraintLayout root. inflate creates the view tree without attaching it, adds it to the parent
 * only when asked, and passes it to bind. bind looks up each child by ID in a fixed order under
 * the root and stops at the first one it cannot find, throwing a NullPointerException that names
 * it. Otherwise every field refers to a view inside that one tree.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemDashboardMonthlyGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Barrier helper, looked up like any other child, so a layout that
   * lacks it fails to bind even though it only positions other views.
   */
  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final ProgressBar progressGoal;

  @NonNull
  public final ConstraintLayout sectionGallons;

  /**
   * It is typed as plain View, so any widget carrying this ID satisfies the lookup; only a missing
   * ID makes binding fail.
   */
  @NonNull
  public final View sectionViewRewards;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView textGallons;

  @NonNull
  public final AppCompatTextView textGallonsLabel;

  @NonNull
  public final AppCompatTextView textGallonsProgress;

  @NonNull
  public final AppCompatTextView textGoalName;

  @NonNull
  public final AppCompatTextView textGoalsProgress;

  @NonNull
  public final AppCompatTextView textViewRewards;

  private ItemDashboardMonthlyGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull AppCompatImageView imageBack,
      @NonNull ProgressBar progressGoal, @NonNull ConstraintLayout sectionGallons,
      @NonNull View sectionViewRewards, @NonNull View separator,
      @NonNull AppCompatTextView textGallons, @NonNull AppCompatTextView textGallonsLabel,
      @NonNull AppCompatTextView textGallonsProgress, @NonNull AppCompatTextView textGoalName,
      @NonNull AppCompatTextView textGoalsProgress, @NonNull AppCompatTextView textViewRewards) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.imageBack = imageBack;
    this.progressGoal = progressGoal;
    this.sectionGallons = sectionGallons;
    this.sectionViewRewards = sectionViewRewards;
    this.separator = separator;
    this.textGallons = textGallons;
    this.textGallonsLabel = textGallonsLabel;
    this.textGallonsProgress = textGallonsProgress;
    this.textGoalName = textGoalName;
    this.textGoalsProgress = textGoalsProgress;
    this.textViewRewards = textViewRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMonthlyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardMonthlyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout parameters while root stays the inflated
    // ConstraintLayout, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.item_dashboard_monthly_goal, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMonthlyGoalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Control leaves this block in one of two ways. The return at its end exits normally. A break
    // falls through to the throw below, with id still holding the ID that failed.
    missingId: {
      id = R.id.barrierContent;
      // findViewById searches the root and all its descendants and uses the first match, so a view
      // with this ID anywhere in the tree counts.
      Barrier barrierContent = rootView.findViewById(id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.image_back;
      AppCompatImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.progress_goal;
      ProgressBar progressGoal = rootView.findViewById(id);
      if (progressGoal == null) {
        break missingId;
      }

      id = R.id.section_gallons;
      // This is a nested ConstraintLayout; any views inside it are still reachable from rootView
      // because the search goes down every level.
      ConstraintLayout sectionGallons = rootView.findViewById(id);
      if (sectionGallons == null) {
        break missingId;
      }

      id = R.id.section_view_rewards;
      View sectionViewRewards = rootView.findViewById(id);
      if (sectionViewRewards == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_gallons;
      AppCompatTextView textGallons = rootView.findViewById(id);
      if (textGallons == null) {
        break missingId;
      }

      id = R.id.text_gallons_label;
      AppCompatTextView textGallonsLabel = rootView.findViewById(id);
      if (textGallonsLabel == null) {
        break missingId;
      }

      id = R.id.text_gallons_progress;
      AppCompatTextView textGallonsProgress = rootView.findViewById(id);
      if (textGallonsProgress == null) {
        break missingId;
      }

      id = R.id.text_goal_name;
      AppCompatTextView textGoalName = rootView.findViewById(id);
      if (textGoalName == null) {
        break missingId;
      }

      id = R.id.text_goals_progress;
      AppCompatTextView textGoalsProgress = rootView.findViewById(id);
      if (textGoalsProgress == null) {
        break missingId;
      }

      id = R.id.text_view_rewards;
      AppCompatTextView textViewRewards = rootView.findViewById(id);
      if (textViewRewards == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeeded. The root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ItemDashboardMonthlyGoalBinding((ConstraintLayout) rootView, barrierContent,
          imageBack, progressGoal, sectionGallons, sectionViewRewards, separator, textGallons,
          textGallonsLabel, textGallonsProgress, textGoalName, textGoalsProgress,
          textViewRewards);
    }
    // getResourceName turns the int ID into a package:type/entry name; for example, a missing
    // separator reports an id/separator name. Only the first missing view in lookup order is
    // named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
