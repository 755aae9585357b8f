/*
 * Binds the fuel map screen, whose DisableableConstraintLayout root holds the map, its container,
 * map-mode tabs, layer and search-area buttons, a top guide view and several included sections.
 * inflate builds R.layout.partial_find_fuel_map and passes the root to bind. bind resolves plain
 * views directly and turns each included section into its own binding by calling that section's
 * bind on the view found. The result exposes every part through final public fields, and getRoot
 * returns the root with its custom layout type.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.viewgroup.DisableableConstraintLayout;

public final class PartialFindFuelMapBinding implements ViewBinding {
  @NonNull
  private final DisableableConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonMapLayer;

  /**
   * The MapView is only referenced here. Forwarding lifecycle calls to it is left to the code that
   * owns this binding.
   */
  @NonNull
  public final MapView map;

  /** The map's error panel (partial_find_fuel_map_error). */
  @NonNull
  public final PartialFindFuelMapErrorBinding infoBinding;

  /**
   * The four section fields are bindings for included layouts, each built by its own bind from the
   * view found at its id.
   */
  @NonNull
  public final PartialFindFuelMapAnnouncementBinding sectionAnnouncement;

  @NonNull
  public final PartialFindFuelMapFirstTimePromoUnitBinding sectionFirstTimePromo;

  @NonNull
  public final PartialFindFuelMapInviteFriendsUpsellBinding sectionInviteUpsell;

  @NonNull
  public final TabLayout tabsMapMode;

  @NonNull
  public final View topGuide;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MaterialButton buttonSearchArea;

  @NonNull
  public final PartialFindFuelRouteInfoBinding layoutRouteInfo;

  /**
   * The constructor takes the error-panel binding last, while the fields declare it earlier.
   * Because buttonMapLayer and buttonSearchArea share a type, as do several bindings and views,
   * the order of arguments in bind must follow this parameter list exactly.
   */
  private PartialFindFuelMapBinding(@NonNull DisableableConstraintLayout rootView,
      @NonNull MaterialButton buttonMapLayer, @NonNull MapView map,
      @NonNull PartialFindFuelMapAnnouncementBinding sectionAnnouncement,
      @NonNull PartialFindFuelMapFirstTimePromoUnitBinding sectionFirstTimePromo,
      @NonNull PartialFindFuelMapInviteFriendsUpsellBinding sectionInviteUpsell,
      @NonNull TabLayout tabsMapMode,
      @NonNull View topGuide,
      @NonNull FrameLayout mapContainer,
      @NonNull MaterialButton buttonSearchArea,
      @NonNull PartialFindFuelRouteInfoBinding layoutRouteInfo,
      @NonNull PartialFindFuelMapErrorBinding infoBinding) {
    this.rootView = rootView;
    this.buttonMapLayer = buttonMapLayer;
    this.map = map;
    this.sectionAnnouncement = sectionAnnouncement;
    this.sectionFirstTimePromo = sectionFirstTimePromo;
    this.sectionInviteUpsell = sectionInviteUpsell;
    this.tabsMapMode = tabsMapMode;
    this.topGuide = topGuide;
    this.mapContainer = mapContainer;
    this.buttonSearchArea = buttonSearchArea;
    this.layoutRouteInfo = layoutRouteInfo;
    this.infoBinding = infoBinding;
  }

  @Override
  @NonNull
  public DisableableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching layout params. The addView call below is
    // the only place the root is attached, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.partial_find_fuel_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelMapBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order and stop at the first failure, with id holding that id. For
    // example, if the map and the announcement section resolve but the first-time promo section is
    // missing, the message names R.id.sectionFirstTimePromo.
    missingId: {
      id = R.id.buttonMapLayer;
      MaterialButton buttonMapLayer = rootView.findViewById(id);
      if (buttonMapLayer == null) {
        break missingId;
      }

      id = R.id.map;
      // If the layout puts a view of another class at R.id.map, the assignment throws
      // ClassCastException instead of reporting a missing view.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.sectionAnnouncement;
      View sectionAnnouncement = rootView.findViewById(id);
      if (sectionAnnouncement == null) {
        break missingId;
      }
      // Nested binding happens right after each section is found. An inner bind that throws for
      // one of its own children ends this method before the later ids are checked.
      PartialFindFuelMapAnnouncementBinding binding_sectionAnnouncement = PartialFindFuelMapAnnouncementBinding.bind(sectionAnnouncement);

      id = R.id.sectionFirstTimePromo;
      View sectionFirstTimePromo = rootView.findViewById(id);
      if (sectionFirstTimePromo == null) {
        break missingId;
      }
      PartialFindFuelMapFirstTimePromoUnitBinding binding_sectionFirstTimePromo = PartialFindFuelMapFirstTimePromoUnitBinding.bind(sectionFirstTimePromo);

      id = R.id.sectionInviteUpsell;
      View sectionInviteUpsell = rootView.findViewById(id);
      if (sectionInviteUpsell == null) {
        break missingId;
      }
      PartialFindFuelMapInviteFriendsUpsellBinding binding_sectionInviteUpsell = PartialFindFuelMapInviteFriendsUpsellBinding.bind(sectionInviteUpsell);

      id = R.id.tabsMapMode;
      TabLayout tabsMapMode = rootView.findViewById(id);
      if (tabsMapMode == null) {
        break missingId;
      }

      id = R.id.topGuide;
      View topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.buttonSearchArea;
      MaterialButton buttonSearchArea = rootView.findViewById(id);
      if (buttonSearchArea == null) {
        break missingId;
      }

      // The route-info and error sections are bound like the others. Their views are included
      // layouts, so their own bind methods validate their children.
      id = R.id.layoutRouteInfo;
      View layoutRouteInfo = rootView.findViewById(id);
      if (layoutRouteInfo == null) {
        break missingId;
      }
      PartialFindFuelRouteInfoBinding binding_layoutRouteInfo = PartialFindFuelRouteInfoBinding.bind(layoutRouteInfo);

      id = R.id.infoBinding;
      View infoBinding = rootView.findViewById(id);
      if (infoBinding == null) {
        break missingId;
      }
      PartialFindFuelMapErrorBinding binding_infoBinding = PartialFindFuelMapErrorBinding.bind(infoBinding);

      // The root is cast to DisableableConstraintLayout only after all ten lookups and the nested
      // binds succeed. A plain ConstraintLayout root would fail here with ClassCastException.
      return new PartialFindFuelMapBinding((DisableableConstraintLayout) rootView, buttonMapLayer,
          map, binding_sectionAnnouncement, binding_sectionFirstTimePromo,
          binding_sectionInviteUpsell, tabsMapMode, topGuide, mapContainer, buttonSearchArea, binding_layoutRouteInfo,
          binding_infoBinding);
    }
    // This is reached only through a break, and it converts the last id assigned into a full
    // resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
