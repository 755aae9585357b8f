/*
 * Keeps typed references to the three views of the item_referrals_content_list_invitation layout:
 * a remind button and the name and state text views. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks up the three ids in order and either builds the instance or
 * throws NullPointerException naming the first missing id.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class ItemReferralsContentListInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRemind;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textState;

  /**
   * Private; bind calls it only after all three lookups have returned non-null.
   */
  private ItemReferralsContentListInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRemind, @NonNull AppCompatTextView textName,
      @NonNull AppCompatTextView textState) {
    this.rootView = rootView;
    this.buttonRemind = buttonRemind;
    this.textName = textName;
    this.textState = textState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralsContentListInvitationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralsContentListInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attach false, the returned view is the inflated
    // root that bind searches. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_referrals_content_list_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If textName and textState were both missing, the message would name textName, the first lookup
   * to return null.
   */
  @NonNull
  public static ItemReferralsContentListInvitationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.buttonRemind;
      MaterialButton buttonRemind = rootView.findViewById(id);
      if (buttonRemind == null) {
        break missingId;
      }

      id = R.id.textName;
      AppCompatTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textState;
      AppCompatTextView textState = rootView.findViewById(id);
      if (textState == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemReferralsContentListInvitationBinding((ConstraintLayout) rootView,
          buttonRemind, textName, textState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
