package com.brarilia.brarilia.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.widget.ArcView;

/**
 * One tier row of the discounts details (view_discounts_dialog_row), as DiscountsDialogRowView
 * looks its views up: the discount (titleText, id amount), the points range (subtitleText, id
 * points) and the reached or locked status (innerText, id tier_status) beside the tier's circle.
 */
public final class ViewDiscountsDialogRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ArcView arcView;

  @NonNull
  public final AppCompatImageView markerLocked;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout progressCircle;

  @NonNull
  public final AppCompatImageView tierBolt;

  @NonNull
  public final AppCompatTextView innerText;

  public ViewDiscountsDialogRowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView titleText, @NonNull ArcView arcView,
      @NonNull AppCompatImageView markerLocked, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout progressCircle, @NonNull AppCompatImageView tierBolt,
      @NonNull AppCompatTextView innerText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.arcView = arcView;
    this.markerLocked = markerLocked;
    this.subtitleText = subtitleText;
    this.progressCircle = progressCircle;
    this.tierBolt = tierBolt;
    this.innerText = innerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
