/*
 * Binds the video player screen: inflate builds activity_video_player and bind gathers the player
 * view, progress bar, end-screen panel, replay text and its buttons into one holder. bind checks
 * each view in turn and throws NullPointerException naming the first id it cannot find, so a
 * returned binding has every field set.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.media3.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton callSupportButton;

  @NonNull
  public final ImageButton closeVideoButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton readyButton;

  @NonNull
  public final TextView replayText;

  /**
   * Same view as rootView: bind casts the root rather than looking it up, so root and getRoot
   * return one object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout videoEndScreen;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton callSupportButton, @NonNull ImageButton closeVideoButton,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton readyButton, @NonNull TextView replayText,
      @NonNull ConstraintLayout root, @NonNull LinearLayout videoEndScreen) {
    this.rootView = rootView;
    this.callSupportButton = callSupportButton;
    this.closeVideoButton = closeVideoButton;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.readyButton = readyButton;
    this.replayText = replayText;
    this.root = root;
    this.videoEndScreen = videoEndScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when asked, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the one that was not found.
    int id;
    // Order matters for the error alone: with both readyButton and videoEndScreen missing,
    // readyButton is checked first and is the one reported.
    missingId: {
      id = R.id.callSupportButton;
      MaterialButton callSupportButton = rootView.findViewById(id);
      if (callSupportButton == null) {
        break missingId;
      }

      id = R.id.closeVideoButton;
      ImageButton closeVideoButton = rootView.findViewById(id);
      if (closeVideoButton == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.readyButton;
      MaterialButton readyButton = rootView.findViewById(id);
      if (readyButton == null) {
        break missingId;
      }

      // The lookup goes by the layout id replay_text, not by the field name replayText.
      id = R.id.replay_text;
      TextView replayText = rootView.findViewById(id);
      if (replayText == null) {
        break missingId;
      }

      // Cast without a null check since rootView is non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.videoEndScreen;
      LinearLayout videoEndScreen = rootView.findViewById(id);
      if (videoEndScreen == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, callSupportButton,
          closeVideoButton, playerView, progressBar, readyButton, replayText, root,
          videoEndScreen);
    }
    // Only reached through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
