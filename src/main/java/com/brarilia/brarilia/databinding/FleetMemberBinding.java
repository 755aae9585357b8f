/*
 * Inflates the item_fleet_member row and collects its initials, name, role and status text views
 * into final fields. It throws as soon as any expected child is absent. Only inflate checks the
 * views before building an instance; the constructor just stores what it is given. getRoot hands
 * the ConstraintLayout root back to callers.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class FleetMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView initialsText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView roleText;

  @NonNull
  public final AppCompatTextView statusText;

  public FleetMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView initialsText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView roleText, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.initialsText = initialsText;
    this.nameText = nameText;
    this.roleText = roleText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the new row detached; a non-null parent only supplies layout params, so
    // the caller must add getRoot to a container itself.
    View root = inflater.inflate(R.layout.item_fleet_member, parent, false);
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The FrameLayout cast means a view with this ID but another type fails with
      // ClassCastException rather than the missing-ID error.
      id = R.id.container_subtitle;
      FrameLayout containerSubtitle = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (containerSubtitle == null) {
        break missingId;
      }

      id = R.id.text_driver_initials;
      AppCompatTextView textDriverInitials = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textDriverInitials == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_role;
      AppCompatTextView textRole = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textRole == null) {
        break missingId;
      }

      id = R.id.text_status;
      AppCompatTextView textStatus = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textStatus == null) {
        break missingId;
      }

      // Casting root assumes the layout's top element is a ConstraintLayout; the text views go in
      // constructor order: initials, name, role, status.
      return new FleetMemberBinding((ConstraintLayout) root, textDriverInitials, textName,
          textRole, textStatus);
    }
    // Reached only by break, with id still holding the failed lookup; e.g. if text_role is absent,
    // id is R.id.text_role and its full resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
