/*
 * Holds typed references to an announcement layout: a LinearLayout root with a submit button, an
 * image, and title and message texts. bind builds the binding from a view tree that is already
 * inflated. It looks up each child in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Callers then read the public final fields and hand getRoot to whatever
 * hosts the layout.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class AnnouncementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final AppCompatImageView imageNew;

  @NonNull
  public final AppCompatTextView textAnnouncementMessage;

  @NonNull
  public final AppCompatTextView textAnnouncementTitle;

  public AnnouncementBinding(@NonNull LinearLayout rootView,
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
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so the code after the block reports exactly the first missing view. Reordering the lookups
    // changes which id is reported when several are missing.
    missingId: {
      id = R.id.buttonSubmit;
      MaterialButton buttonSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.imageNew;
      AppCompatImageView imageNew = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNew == null) {
        break missingId;
      }

      id = R.id.textAnnouncementMessage;
      AppCompatTextView textAnnouncementMessage =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textAnnouncementMessage == null) {
        break missingId;
      }

      id = R.id.textAnnouncementTitle;
      AppCompatTextView textAnnouncementTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textAnnouncementTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayoutAssistant; any other root type throws
      // ClassCastException here, after all four children were found.
      return new AnnouncementBinding((LinearLayout) rootView, buttonSubmit, imageNew,
          textAnnouncementMessage, textAnnouncementTitle);
    }
    // getResourceName returns package:type/entry, so a missing button gives a message ending in
    // ":id/buttonSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
