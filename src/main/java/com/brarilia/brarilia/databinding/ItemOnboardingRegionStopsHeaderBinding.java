/*
 * Binds the onboarding region stops header layout, whose constraint-layout root holds a guideline,
 * a region map image, a separator, two text views and an included stop section. inflate builds the
 * tree, then bind finds each child by id. For the section, bind delegates to
 * ItemOnboardingRegionStopBinding.bind, so the section's own views are exposed through a nested
 * binding. A missing id at either level ends binding with a NullPointerException naming that id.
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

import com.brarilia.brarilia.R;

/**
 * Container for the onboarding region stops header.
 * Contains the map for the region, the region name, the feature stops text,
 * and the truck stop section.
 * @see "item_onboarding_region_stops_header.xml"
 */
public final class ItemOnboardingRegionStopsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View with no cast, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View guidelineContent;

  @NonNull
  public final AppCompatImageView imageRegionMap;

  /**
   * This is a nested binding over the included section, giving access to its brand image and five
   * text views through one field.
   */
  @NonNull
  public final ItemOnboardingRegionStopBinding sectionTruckStop;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView textFeatureStops;

  @NonNull
  public final AppCompatTextView textRegionName;

  private ItemOnboardingRegionStopsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guidelineContent, @NonNull AppCompatImageView imageRegionMap,
      @NonNull ItemOnboardingRegionStopBinding sectionTruckStop, @NonNull View separator,
      @NonNull AppCompatTextView textFeatureStops, @NonNull AppCompatTextView textRegionName) {
    this.rootView = rootView;
    this.guidelineContent = guidelineContent;
    this.imageRegionMap = imageRegionMap;
    this.sectionTruckStop = sectionTruckStop;
    this.separator = separator;
    this.textFeatureStops = textFeatureStops;
    this.textRegionName = textRegionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingRegionStopsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingRegionStopsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the header root rather than the parent; a true
    // flag below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_region_stops_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingRegionStopsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guidelineContent;
      View guidelineContent = rootView.findViewById(id);
      if (guidelineContent == null) {
        break missingId;
      }

      id = R.id.imageRegionMap;
      AppCompatImageView imageRegionMap = (AppCompatImageView) rootView.findViewById(id);
      if (imageRegionMap == null) {
        break missingId;
      }

      id = R.id.sectionTruckStop;
      // The section is fetched as a plain View because the nested bind checks its type by casting
      // it to ConstraintLayout.
      View sectionTruckStop = rootView.findViewById(id);
      if (sectionTruckStop == null) {
        break missingId;
      }
      // A missing child inside the section throws from the nested bind with that child's id,
      // before separator and the text views here are looked up.
      ItemOnboardingRegionStopBinding binding_sectionTruckStop = ItemOnboardingRegionStopBinding.bind(sectionTruckStop);

      id = R.id.separator;
      // This is also uncast, so any view type with the separator id is accepted.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textFeatureStops;
      AppCompatTextView textFeatureStops = (AppCompatTextView) rootView.findViewById(id);
      if (textFeatureStops == null) {
        break missingId;
      }

      id = R.id.textRegionName;
      AppCompatTextView textRegionName = (AppCompatTextView) rootView.findViewById(id);
      if (textRegionName == null) {
        break missingId;
      }

      // The nested binding, not the raw section view, is stored, so callers reach the section root
      // through sectionTruckStop.getRoot().
      return new ItemOnboardingRegionStopsHeaderBinding((ConstraintLayout) rootView,
          guidelineContent, imageRegionMap, binding_sectionTruckStop, separator, textFeatureStops,
          textRegionName);
    }
    // The name comes from the last id assigned. For example, a missing textRegionName is reported
    // even though the section was already fully bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
