/*
 * Exposes individual views and nested section bindings of the find-fuel screen's layout binding as
 * nullable getters, so callers reach every part of the screen through one object. Each getter
 * walks the binding chain with safe calls at the moment it is read and caches nothing, so it
 * yields null whenever the held binding is null. The binding is set through the constructor and is
 * private with no setter here, so with the default null argument every getter returns null.
 * Several views are reached through a parent section rather than directly, so a null intermediate
 * section also makes them null.
 */
package com.brarilia.brarilia.fuelsearch.fragment.accesor

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.databinding.FragmentFindFuelBinding
import com.brarilia.brarilia.databinding.PartialFindFuelMapAnnouncementBinding
import com.brarilia.brarilia.databinding.PartialFindFuelMapBinding
import com.brarilia.brarilia.databinding.PartialFindFuelMapControlsBinding
import com.brarilia.brarilia.databinding.PartialFindFuelMapFirstTimePromoUnitBinding
import com.brarilia.brarilia.databinding.PartialFindFuelMapInviteFriendsUpsellBinding
import com.brarilia.brarilia.databinding.PartialFindFuelRecommendationsBinding
import com.brarilia.brarilia.databinding.PartialFindFuelSearchByLocationBinding
import com.brarilia.brarilia.databinding.PartialFindFuelSearchByRouteBinding
import com.brarilia.brarilia.databinding.PartialFindFuelTruckStopListBinding
import com.brarilia.brarilia.widget.viewgroup.DisableableConstraintLayout

class FindFuelFragmentViewBindingAccessor(
    private var viewBinding: FragmentFindFuelBinding? = null
) {
    /**
     * Context of the root view, so it is null when no binding is held; callers needing a Context
     * must handle that case.
     */
    val context: Context?
        get() = viewBinding?.root?.context
    /**
     * Same view as mapSection?.map, since the MapView lives inside the map section binding.
     */
    val map: MapView?
        get() = viewBinding?.sectionMap?.map

    val mapSection: PartialFindFuelMapBinding?
        get() = viewBinding?.sectionMap
    /**
     * Root of the same map section binding that mapSection returns, typed as
     * DisableableConstraintLayout; the location and route search sections follow the same
     * section/parent pairing.
     */
    val mapSectionParent: DisableableConstraintLayout?
        get() = viewBinding?.sectionMap?.root

    /**
     * The map toast text is part of the map controls section, not the map section.
     */
    val mapToast: AppCompatTextView?
        get() = viewBinding?.sectionMapControls?.textMapToast

    val placeResultsSectionParent: ConstraintLayout?
        get() = viewBinding?.sectionPlaceSearchResults?.root
    val placeList: RecyclerView?
        get() = viewBinding?.sectionPlaceSearchResults?.listPlaces
    /**
     * Loading indicator from the place search results section, the same section that also holds
     * placeList and placeSearchResultsEmptySection.
     */
    val placeSearchLoadingIndicator: ConstraintLayout?
        get() = viewBinding?.sectionPlaceSearchResults?.sectionLoadingIndicator

    val truckStopListSectionContainer: ConstraintLayout?
        get() = viewBinding?.sectionTruckStopList?.root
    val truckStopList: RecyclerView?
        get() = viewBinding?.sectionTruckStopList?.listTruckStops
    /**
     * Empty-state text of the truck stop list section, distinct from the empty group of the place
     * search results.
     */
    val emptyTruckStopListText: AppCompatTextView?
        get() = viewBinding?.sectionTruckStopList?.textEmptyState
    /**
     * Although it sits among the truck stop getters, this group is read from the place search
     * results section.
     */
    val placeSearchResultsEmptySection: Group?
        get() = viewBinding?.sectionPlaceSearchResults?.groupLocation

    val searchByLocationSection: PartialFindFuelSearchByLocationBinding?
        get() = viewBinding?.sectionSearchByLocation
    val searchByLocationSectionParent: DisableableConstraintLayout?
        get() = viewBinding?.sectionSearchByLocation?.root
    val textInputLocation: AppCompatEditText?
        get() = viewBinding?.sectionSearchByLocation?.textInputLocation
    val clearTextInputLocationButton: AppCompatImageButton?
        get() = viewBinding?.sectionSearchByLocation?.buttonClearLocation
    /**
     * The visualization option button belongs to the search-by-location bar, so it is null when
     * that section is.
     */
    val visualizationOptionsButton: MaterialButton?
        get() = viewBinding?.sectionSearchByLocation?.buttonVisualizationOption

    val searchByRouteSection: PartialFindFuelSearchByRouteBinding?
        get() = viewBinding?.sectionSearchByRoute
    val searchByRouteSectionParent: DisableableConstraintLayout?
        get() = viewBinding?.sectionSearchByRoute?.root
    val textInputOrigin: AppCompatEditText?
        get() = viewBinding?.sectionSearchByRoute?.textInputOrigin
    val clearTextInputOriginButton: AppCompatImageButton?
        get() = viewBinding?.sectionSearchByRoute?.buttonClearOrigin
    val textInputDestination: AppCompatEditText?
        get() = viewBinding?.sectionSearchByRoute?.textInputDestination
    val clearTextInputDestinationButton: AppCompatImageButton?
        get() = viewBinding?.sectionSearchByRoute?.buttonClearDestination
    /**
     * Primary and secondary action buttons both come from the search-by-route bar.
     */
    val searchByRouteBarPrimaryActionButton: MaterialButton?
        get() = viewBinding?.sectionSearchByRoute?.buttonPrimaryAction
    val searchByRouteBarSecondaryActionButton: MaterialButton?
        get() = viewBinding?.sectionSearchByRoute?.buttonSecondaryAction

    /**
     * The first-time promo, invite-friends upsell, map layer button and announcement views are all
     * nested in the map section binding, so each is null whenever sectionMap is.
     */
    val firstTimePromoUnitSection: PartialFindFuelMapFirstTimePromoUnitBinding?
        get() = viewBinding?.sectionMap?.sectionFirstTimePromo
    val firstTimePromoUnitSectionParent: ConstraintLayout?
        get() = viewBinding?.sectionMap?.sectionFirstTimePromo?.root

    /**
     * The explainer section is reached through the map controls section rather than the map
     * section.
     */
    val brariliaExplainerSectionParent: ConstraintLayout?
        get() = viewBinding?.sectionMapControls?.sectionBrariliaExplainer?.root

    val inviteFriendsSection: PartialFindFuelMapInviteFriendsUpsellBinding?
        get() = viewBinding?.sectionMap?.sectionInviteUpsell
    val inviteFriendsSectionParent: ConstraintLayout?
        get() = viewBinding?.sectionMap?.sectionInviteUpsell?.root
    val mapControlsSection: PartialFindFuelMapControlsBinding?
        get() = viewBinding?.sectionMapControls
    val mapControlsSectionContainer: ConstraintLayout?
        get() = viewBinding?.sectionMapControls?.root
    /**
     * Read from sectionMap, not from sectionMapControls, even though it sits next to the map
     * controls getters.
     */
    val mapLayerButton: MaterialButton?
        get() = viewBinding?.sectionMap?.buttonMapLayer

    val recommendationsSection: PartialFindFuelRecommendationsBinding?
        get() = viewBinding?.sectionRecommendations
    val recommendationsSectionParent: ConstraintLayout?
        get() = viewBinding?.sectionRecommendations?.root

    val announcementsSection: PartialFindFuelMapAnnouncementBinding?
        get() = viewBinding?.sectionMap?.sectionAnnouncement
    /**
     * The announcement section's root is a FrameLayout, unlike the ConstraintLayout roots of the
     * other nested map sections.
     */
    val announcementsSectionParent: FrameLayout?
        get() = viewBinding?.sectionMap?.sectionAnnouncement?.root
}
