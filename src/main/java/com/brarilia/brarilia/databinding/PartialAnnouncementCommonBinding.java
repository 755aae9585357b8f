/*
 * Wraps the partial_announcement_common layout, whose root is a LinearLayout holding a submit
 * button, an image and the announcement title and message text views. Both inflate overloads
 * inflate the layout and hand the result to bind. bind resolves every child by id and builds the
 * binding only when all of them are present, so code holding an instance can use each public field
 * without a null check.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialAnnouncementCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final AppCompatImageView imageNew;

  @NonNull
  public final AppCompatTextView textAnnouncementMessage;

  @NonNull
  public final AppCompatTextView textAnnouncementTitle;

  private PartialAnnouncementCommonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSubmit, @NonNull AppCompatImageView imageNew,
      @NonNull AppCompatTextView textAnnouncementMessage,
      @NonNull AppCompatTextView textAnnouncementTitle) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.imageNew = imageNew;
    this.textAnnouncementMessage = textAnnouncementMessage;
    this.textAnnouncementTitle = textAnnouncementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialAnnouncementCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialAnnouncementCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the inflater returns the layout's own root
    // rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.partial_announcement_common, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialAnnouncementCommonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so a view with this id anywhere
      // under the root passes the check.
      id = R.id.buttonSubmit;
      MaterialButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.imageNew;
      AppCompatImageView imageNew = rootView.findViewById(id);
      if (imageNew == null) {
        break missingId;
      }

      id = R.id.textAnnouncementMessage;
      AppCompatTextView textAnnouncementMessage = rootView.findViewById(id);
      if (textAnnouncementMessage == null) {
        break missingId;
      }

      id = R.id.textAnnouncementTitle;
      AppCompatTextView textAnnouncementTitle = rootView.findViewById(id);
      if (textAnnouncementTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException even when all
      // four children were found.
      return new PartialAnnouncementCommonBinding((LinearLayout) rootView, buttonSubmit, imageNew,
          textAnnouncementMessage, textAnnouncementTitle);
    }
    // If the first three views are found but textAnnouncementTitle is not, id still holds that
    // last id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
