/*
 * Binds the announcement area of the fuel map, whose FrameLayout root contains two included
 * sections: a common announcement and a sign-up announcement. bind finds each section's root view
 * by id and then hands it to that section's own bind. The result is a tree of bindings rather than
 * plain views. A missing section id is reported here, while a view missing inside a section is
 * reported by that section's bind.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialFindFuelMapAnnouncementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These fields hold nested bindings for included layouts, so callers reach the section's views
   * through the binding's own fields.
   */
  @NonNull
  public final PartialAnnouncementCommonBinding sectionCommonAnnouncement;

  @NonNull
  public final PartialAnnouncementSignupBinding sectionSignupAnnouncement;

  private PartialFindFuelMapAnnouncementBinding(@NonNull FrameLayout rootView,
      @NonNull PartialAnnouncementCommonBinding sectionCommonAnnouncement,
      @NonNull PartialAnnouncementSignupBinding sectionSignupAnnouncement) {
    this.rootView = rootView;
    this.sectionCommonAnnouncement = sectionCommonAnnouncement;
    this.sectionSignupAnnouncement = sectionSignupAnnouncement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelMapAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelMapAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The inflated root is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.partial_find_fuel_map_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelMapAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // The common section is resolved and bound before the sign-up section is looked up. If the
    // common section's bind throws, the sign-up section is never checked.
    missingId: {
      id = R.id.sectionCommonAnnouncement;
      View sectionCommonAnnouncement = rootView.findViewById(id);
      if (sectionCommonAnnouncement == null) {
        break missingId;
      }
      // This delegates to the included layout's binding, which runs its own id checks on the
      // section view and throws on its own if one of its children is missing.
      PartialAnnouncementCommonBinding binding_sectionCommonAnnouncement = PartialAnnouncementCommonBinding.bind(sectionCommonAnnouncement);

      id = R.id.sectionSignupAnnouncement;
      View sectionSignupAnnouncement = rootView.findViewById(id);
      if (sectionSignupAnnouncement == null) {
        break missingId;
      }
      PartialAnnouncementSignupBinding binding_sectionSignupAnnouncement = PartialAnnouncementSignupBinding.bind(sectionSignupAnnouncement);

      // The root is cast to FrameLayout only after both nested bindings are built, so a wrong root
      // type fails after all the id checks have passed.
      return new PartialFindFuelMapAnnouncementBinding((FrameLayout) rootView,
          binding_sectionCommonAnnouncement, binding_sectionSignupAnnouncement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
