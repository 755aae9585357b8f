/*
 * Gives typed access to the views of the activity_new_video_player layout, including its
 * PlayerView and the controls shown around it. Inflate creates the layout without attaching it,
 * optionally adds it to the parent, and hands the root to bind. Bind looks up each child in a
 * fixed order and builds the instance only if all are found. Otherwise it stops at the first
 * missing view and throws with that view's resource name, so one error reports at most one ID.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import androidx.media3.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class ActivityNewVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final MaterialButton buttonTryAgain;

  @NonNull
  public final Group groupFailure;

  @NonNull
  public final ContentLoadingProgressBar progressLoad;

  /**
   * Holds the same ConstraintLayout that getRoot returns, because bind fills both from the single
   * root view passed in.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PlayerView sectionPlayer;

  @NonNull
  public final AppCompatTextView textFailure;

  private ActivityNewVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonClose, @NonNull MaterialButton buttonTryAgain,
      @NonNull Group groupFailure, @NonNull ContentLoadingProgressBar progressLoad,
      @NonNull ConstraintLayout root, @NonNull PlayerView sectionPlayer,
      @NonNull AppCompatTextView textFailure) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonTryAgain = buttonTryAgain;
    this.groupFailure = groupFailure;
    this.progressLoad = progressLoad;
    this.root = root;
    this.sectionPlayer = sectionPlayer;
    this.textFailure = textFailure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_new_video_player, parent, false);
    // Needs a non-null parent when true; the one-argument inflate passes null with false, so that
    // path skips addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Lookups run in this order. If both button_close and text_failure are absent, the error
      // names button_close, because the first failed check exits the block.
      AppCompatImageButton buttonClose = rootView.findViewById(R.id.button_close);
      if (buttonClose == null) {
        id = R.id.button_close;
        break missingId;
      }
      MaterialButton buttonTryAgain = rootView.findViewById(R.id.button_try_again);
      if (buttonTryAgain == null) {
        id = R.id.button_try_again;
        break missingId;
      }
      Group groupFailure = rootView.findViewById(R.id.group_failure);
      if (groupFailure == null) {
        id = R.id.group_failure;
        break missingId;
      }
      ContentLoadingProgressBar progressLoad = rootView.findViewById(R.id.progressLoad);
      if (progressLoad == null) {
        id = R.id.progressLoad;
        break missingId;
      }
      // This cast runs before the section_player and text_failure lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even when a later view is also
      // missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      PlayerView sectionPlayer = rootView.findViewById(R.id.section_player);
      if (sectionPlayer == null) {
        id = R.id.section_player;
        break missingId;
      }
      AppCompatTextView textFailure = rootView.findViewById(R.id.text_failure);
      if (textFailure == null) {
        id = R.id.text_failure;
        break missingId;
      }
      // The root view is passed twice, once as the private rootView and once as the public root
      // field, so both refer to one object.
      return new ActivityNewVideoPlayerBinding((ConstraintLayout) rootView, buttonClose,
          buttonTryAgain, groupFailure, progressLoad, root, sectionPlayer, textFailure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
