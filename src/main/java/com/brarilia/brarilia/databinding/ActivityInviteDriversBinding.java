/*
 * Binds the invite-drivers screen: a toolbar plus three included sections for the contacts-access
 * request, the contacts search and a circular loading indicator. inflate builds the tree from the
 * layout and delegates to bind. bind looks up the four views in a fixed order, wraps each included
 * section in its own binding type, and builds the object only once all four are found.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ActivityInviteDriversBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each section field is a binding for an included layout, so callers reach that layout's
   * children as sub-fields instead of searching for them.
   */
  @NonNull
  public final PartialAccessContactsRequestBinding sectionAccessRequest;

  @NonNull
  public final PartialContactsSearchBinding sectionContacts;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding sectionLoading;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInviteDriversBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialAccessContactsRequestBinding sectionAccessRequest,
      @NonNull PartialContactsSearchBinding sectionContacts,
      @NonNull PartialCircularLoadingIndicatorBinding sectionLoading, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.sectionAccessRequest = sectionAccessRequest;
    this.sectionContacts = sectionContacts;
    this.sectionLoading = sectionLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteDriversBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteDriversBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sections are bound in the order access request, contacts, loading. If an included
      // layout's own bind throws, the whole bind stops before later sections are searched.
      id = R.id.section_access_request;
      View sectionAccessRequest = rootView.findViewById(id);
      if (sectionAccessRequest == null) {
        break missingId;
      }
      PartialAccessContactsRequestBinding binding_sectionAccessRequest = PartialAccessContactsRequestBinding.bind(sectionAccessRequest);

      id = R.id.section_contacts;
      View sectionContacts = rootView.findViewById(id);
      if (sectionContacts == null) {
        break missingId;
      }
      PartialContactsSearchBinding binding_sectionContacts = PartialContactsSearchBinding.bind(sectionContacts);

      id = R.id.section_loading;
      View sectionLoading = rootView.findViewById(id);
      if (sectionLoading == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_sectionLoading = PartialCircularLoadingIndicatorBinding.bind(sectionLoading);

      // The toolbar id constant comes from the io.intercom.android R class rather than this app's
      // R, so the search uses that constant's value.
      id = io.intercom.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null, which is what keeps the
      // constructor's @NonNull fields true.
      return new ActivityInviteDriversBinding((ConstraintLayout) rootView,
          binding_sectionAccessRequest, binding_sectionContacts, binding_sectionLoading, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
