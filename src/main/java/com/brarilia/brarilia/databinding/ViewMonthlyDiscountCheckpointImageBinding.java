package com.brarilia.brarilia.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.widget.ArcView;

/**
 * One tier marker of the monthly discounts bar (view_monthly_discounts_checkpoint_image), as
 * MonthlyDiscountCheckpointImageView looks its views up.
 */
public final class ViewMonthlyDiscountCheckpointImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ArcView arcView;

  @NonNull
  public final AppCompatTextView checkpointTv;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView tierBolt;

  public ViewMonthlyDiscountCheckpointImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcView arcView, @NonNull AppCompatTextView checkpointTv,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView tierBolt) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.checkpointTv = checkpointTv;
    this.imageView = imageView;
    this.tierBolt = tierBolt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
