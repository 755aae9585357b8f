/*
 * Holds typed references to the allow-access button, the contact image and the title and
 * description text views of the partial_access_contacts_request layout. Both inflate overloads end
 * in bind, and callers holding an already inflated view can call bind directly. bind looks up all
 * four children by id, and the binding exists only if every one is found.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialAccessContactsRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAllowAccess;

  @NonNull
  public final AppCompatImageView imageContact;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialAccessContactsRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAllowAccess, @NonNull AppCompatImageView imageContact,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonAllowAccess = buttonAllowAccess;
    this.imageContact = imageContact;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialAccessContactsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialAccessContactsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater builds layout params for it, but attachment is left
    // false here and done by hand below.
    View root = inflater.inflate(R.layout.partial_access_contacts_request, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialAccessContactsRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button_allow_access;
      MaterialButton buttonAllowAccess = rootView.findViewById(id);
      if (buttonAllowAccess == null) {
        break missingId;
      }

      id = R.id.image_contact;
      AppCompatImageView imageContact = rootView.findViewById(id);
      if (imageContact == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails on this cast with a
      // ClassCastException, not with the missing-view message.
      return new PartialAccessContactsRequestBinding((ConstraintLayout) rootView, buttonAllowAccess,
          imageContact, textDescription, textTitle);
    }
    // id still holds the lookup that failed. For example, if the button is found but image_contact
    // is not, the message names image_contact in the full package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
