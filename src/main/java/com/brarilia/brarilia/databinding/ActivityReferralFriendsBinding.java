/*
 * Gives typed access to the activity_referral_friends layout, a FrameLayout root holding a
 * RecyclerView. Inflate creates the layout without attaching it, optionally adds it to the parent,
 * and calls bind. Bind casts the root, finds the list, and either builds the instance or throws
 * with the list's resource name.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ActivityReferralFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView listContent;

  private ActivityReferralFriendsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView listContent) {
    this.rootView = rootView;
    this.container = container;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the FrameLayout root itself; attaching, which needs a non-null
    // parent, happens separately below.
    View root = inflater.inflate(R.layout.activity_referral_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The container field is the root itself. This cast runs first, so a root that is not a
      // FrameLayout throws ClassCastException before the list lookup.
      FrameLayout container = (FrameLayout) rootView;

      // This is the only lookup, so list_content is the only ID the error can report.
      RecyclerView listContent = rootView.findViewById(R.id.list_content);
      if (listContent == null) {
        id = R.id.list_content;
        break missingId;
      }
      return new ActivityReferralFriendsBinding((FrameLayout) rootView, container, listContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
