/*
 * Drives a search list of mixed rows: an optional my-location row, a "Recent searches" title,
 * section headers, place rows and truck-stop rows. Callers pass a PlaceListState to showState,
 * which rebuilds the flat content list and redraws everything. It remembers the last place list
 * and the last truck-stop list, so showing one kind keeps the other kind's last list on screen.
 * Recent states drop any remembered search results and searched states drop any remembered recent
 * lists, so only one of the two pairs is ever filled. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on the same item-class-to-holder mapping.
 */
package com.brarilia.brarilia.fuelsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.fuelsearch.adapter.actions.MyLocationItemActions
import com.brarilia.brarilia.fuelsearch.adapter.actions.PlaceItemActions
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopItemActions
import com.brarilia.brarilia.fuelsearch.adapter.holder.HeaderItemViewHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.ItemTypeHeaderViewHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.MyLocationItemViewHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.PlaceItemViewHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.TruckStopItemViewHolder
import com.brarilia.brarilia.fuelsearch.adapter.model.PlaceItemModel
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

/**
 * The content list is changed in place by showState (cleared and refilled), so a list passed in
 * here is owned and changed by the adapter.
 */
class PlacesAdapter(
    private val content: MutableList<PlaceItemModel> = mutableListOf()
) : RecyclerView.Adapter<BindableViewHolder<out PlaceItemModel, out Action<out PlaceItemModel>>>() {

    /**
     * Each item class maps to exactly one of these values in getItemViewType, and
     * onCreateViewHolder must handle the same values; they only need to be distinct.
     */
    companion object {
        private const val MY_LOCATION_ITEM_TYPE = 0
        private const val PLACE_ITEM_TYPE = 1
        private const val HEADER_ITEM_TYPE = 2
        private const val TRUCK_STOP_ITEM_TYPE = 3
        private const val ITEM_TYPE_HEADER_ITEM_TYPE = 4
    }

    /**
     * Last recent places, reused when only recent truck stops change; null means none remembered.
     */
    private var recentPlaces: List<PlaceUiModel.SearchedPlaceUiModel>? = null
    /**
     * Last recent truck stops, reused when only recent places change.
     */
    private var recentStops: List<PlaceUiModel.TruckStopModel>? = null
    /**
     * Last searched places, reused when only searched truck stops change.
     */
    private var places: List<PlaceUiModel.SearchedPlaceUiModel>? = null
    /**
     * Last searched truck stops, reused when only searched places change.
     */
    private var stops: List<PlaceUiModel.TruckStopModel>? = null
    /**
     * Set at the end of every showState call; null until the first call.
     */
    private var previousState: PlaceListState? = null

    /**
     * Each kind has a "Recent" and a "Searched" form, with list and empty variants. Only Clear
     * relies on the false default for showMyLocationOption.
     */
    sealed class PlaceListState(val showMyLocationOption: Boolean = false) {
        class RecentPlaces(
            val places: List<PlaceUiModel.SearchedPlaceUiModel>,
            showMyLocationOption: Boolean
        ) : PlaceListState(showMyLocationOption)

        class RecentTruckStops(
            val truckStops: List<PlaceUiModel.TruckStopModel>,
            showMyLocationOption: Boolean
        ) : PlaceListState(showMyLocationOption)

        class EmptyRecentPlaces(showMyLocationOption: Boolean) :
            PlaceListState(showMyLocationOption)

        class EmptyRecentTruckStops(showMyLocationOption: Boolean) :
            PlaceListState(showMyLocationOption)

        class SearchedPlaces(
            val places: List<PlaceUiModel.SearchedPlaceUiModel>,
            showMyLocationOption: Boolean
        ) : PlaceListState(showMyLocationOption)

        class SearchedTruckStops(
            val truckStops: List<PlaceUiModel.TruckStopModel>,
            showMyLocationOption: Boolean
        ) : PlaceListState(showMyLocationOption)

        class EmptySearchedPlaces(showMyLocationOption: Boolean) :
            PlaceListState(showMyLocationOption)

        class EmptySearchedTruckStops(showMyLocationOption: Boolean) :
            PlaceListState(showMyLocationOption)

        /**
         * Carries no list and never shows the my-location row.
         */
        object Clear : PlaceListState()
    }

    /**
     * Read at bind time and passed to the holders as is, so rows bound before a setter is called
     * receive null.
     */
    private var myLocationItemActions: ((MyLocationItemActions) -> Unit)? = null
    private var placeItemActions: ((PlaceItemActions) -> Unit)? = null
    private var truckStopItemActions: ((TruckStopItemActions) -> Unit)? = null

    fun setMyLocationItemActions(myLocationItemActions: (MyLocationItemActions) -> Unit) {
        this.myLocationItemActions = myLocationItemActions
    }

    fun setPlaceItemActions(placeItemActions: (PlaceItemActions) -> Unit) {
        this.placeItemActions = placeItemActions
    }

    fun setTruckStopItemActions(truckStopItemActions: (TruckStopItemActions) -> Unit) {
        this.truckStopItemActions = truckStopItemActions
    }

    /**
     * The view type comes from getItemViewType, so each case here must match a constant returned
     * there; any other value throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<out PlaceItemModel, out Action<out PlaceItemModel>> {
        return when (viewType) {
            MY_LOCATION_ITEM_TYPE -> {
                MyLocationItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_current_location_option, parent, false
                    )
                )
            }
            PLACE_ITEM_TYPE -> {
                PlaceItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_searched_place, parent, false
                    )
                )
            }
            HEADER_ITEM_TYPE -> {
                HeaderItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_place_list_header, parent, false
                    )
                )
            }
            ITEM_TYPE_HEADER_ITEM_TYPE -> {
                ItemTypeHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_search_results_header, parent, false
                    )
                )
            }
            // Truck stops reuse the searched-place layout and differ only in the holder that binds
            // it.
            TRUCK_STOP_ITEM_TYPE -> {
                TruckStopItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_searched_place, parent, false
                    )
                )
            }
            else -> throw IllegalArgumentException("ViewHolder couldn't be created for type: $viewType")
        }
    }

    /**
     * Counts every row, including the my-location row and all headers.
     */
    override fun getItemCount(): Int {
        return content.size
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder<out PlaceItemModel, out Action<out PlaceItemModel>>,
        position: Int
    ) {
        // Each cast holds only because getItemViewType returned the matching type for this
        // position; if the two mappings drift apart, the cast throws ClassCastException. An
        // out-of-range position yields null and binds nothing.
        when (val item = content.getOrNull(position)) {
            is PlaceItemModel.HeaderItem -> {
                (holder as HeaderItemViewHolder).bind(item)
            }
            is PlaceItemModel.MyLocationItem -> {
                (holder as MyLocationItemViewHolder).bind(
                    item,
                    myLocationItemActions
                )
            }
            is PlaceItemModel.PlaceItem -> {
                (holder as PlaceItemViewHolder).bind(item, placeItemActions)
            }
            is PlaceItemModel.TruckStopItem -> {
                (holder as TruckStopItemViewHolder).bind(item, truckStopItemActions)
            }
            is PlaceItemModel.HeaderTypeItem -> {
                (holder as ItemTypeHeaderViewHolder).bind(item)
            }
            null -> {}
        }
    }

    /**
     * Also throws for an out-of-range position, because getOrNull gives null there and falls to
     * the else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (content.getOrNull(position)) {
            is PlaceItemModel.MyLocationItem -> MY_LOCATION_ITEM_TYPE
            is PlaceItemModel.PlaceItem -> PLACE_ITEM_TYPE
            is PlaceItemModel.HeaderItem -> HEADER_ITEM_TYPE
            is PlaceItemModel.TruckStopItem -> TRUCK_STOP_ITEM_TYPE
            is PlaceItemModel.HeaderTypeItem -> ITEM_TYPE_HEADER_ITEM_TYPE
            else -> throw IllegalArgumentException("Invalid view type for class: ${content.getOrNull(
                position
            )?.javaClass?.simpleName}")
        }
    }

    // Rebuilds the list for the given state, keeping the other half (recent or searched) from earlier states.
    fun showState(state: PlaceListState) {
        when (state) {
            is PlaceListState.EmptyRecentPlaces -> {
                // Switching to a recent view drops remembered search results. The recent-places
                // cache is also dropped, and any remembered recent truck stops are redrawn alone.
                // With none, the list holds at most the my-location row.
                clearSearches()
                content.clear()
                recentPlaces = null
                if (state.showMyLocationOption) content.add(PlaceItemModel.MyLocationItem)
                // The "Recent searches" title is added only when there are recent stops to show
                // under it.
                if (!recentStops.isNullOrEmpty()) {
                    content.add(PlaceItemModel.HeaderItem("Recent searches"))
                    content.add(PlaceItemModel.HeaderTypeItem("TRUCK STOPS"))
                    // The true flag is passed for every truck stop shown in a recent state and
                    // false in searched states.
                    recentStops?.forEach { content.add(PlaceItemModel.TruckStopItem(it, true)) }
                }
                notifyDataSetChanged()
            }
            is PlaceListState.EmptyRecentTruckStops -> {
                // Mirror of the case above: recent truck stops are dropped and remembered recent
                // places are redrawn.
                clearSearches()
                content.clear()
                recentStops = null
                if (state.showMyLocationOption) content.add(PlaceItemModel.MyLocationItem)
                if (!recentPlaces.isNullOrEmpty()) {
                    content.add(PlaceItemModel.HeaderItem("Recent searches"))
                    // Places are grouped by entity type, and only CITY and ADDRESS groups are
                    // shown, CITY first. Places of any other type are left out. groupBy keeps
                    // input order within a group, so [A:ADDRESS, B:CITY, C:ADDRESS] becomes
                    // "CITY", B, "ADDRESS", A, C.
                    recentPlaces?.groupBy { it.placeEntity.type }?.let { groupedPlaces ->
                        if (groupedPlaces.containsKey(PlaceEntity.Type.CITY)) {
                            content.add(PlaceItemModel.HeaderTypeItem("CITY"))
                            groupedPlaces[PlaceEntity.Type.CITY]?.forEach {
                                content.add(PlaceItemModel.PlaceItem(it))
                            }
                        }
                        if (groupedPlaces.containsKey(PlaceEntity.Type.ADDRESS)) {
                            content.add(PlaceItemModel.HeaderTypeItem("ADDRESS"))
                            groupedPlaces[PlaceEntity.Type.ADDRESS]?.forEach {
                                content.add(PlaceItemModel.PlaceItem(it))
                            }
                        }
                    }
                }
                notifyDataSetChanged()
            }
            is PlaceListState.EmptySearchedPlaces -> {
                // Switching to a searched view drops the remembered recent lists, then keeps only
                // the searched truck stops.
                clearRecentSearches()
                content.clear()
                places = null
                if (state.showMyLocationOption) content.add(PlaceItemModel.MyLocationItem)
                // Search results get no "Recent searches" title, only the section header.
                if (!stops.isNullOrEmpty()) {
                    content.add(PlaceItemModel.HeaderTypeItem("TRUCK STOPS"))
                    stops?.forEach { content.add(PlaceItemModel.TruckStopItem(it, false)) }
                }
                notifyDataSetChanged()
            }
            is PlaceListState.EmptySearchedTruckStops -> {
                // Searched truck stops are dropped, and remembered searched places are redrawn
                // with the same CITY-then-ADDRESS grouping.
                clearRecentSearches()
                content.clear()
                stops = null
                if (state.showMyLocationOption) content.add(PlaceItemModel.MyLocationItem)
                if (!places.isNullOrEmpty()) {
                    places?.groupBy { it.placeEntity.type }?.let { groupedPlaces ->
                        if (groupedPlaces.containsKey(PlaceEntity.Type.CITY)) {
                            content.add(PlaceItemModel.HeaderTypeItem("CITY"))
                            groupedPlaces[PlaceEntity.Type.CITY]?.forEach {
                                content.add(PlaceItemModel.PlaceItem(it))
                            }
                        }
                        if (groupedPlaces.containsKey(PlaceEntity.Type.ADDRESS)) {
                            content.add(PlaceItemModel.HeaderTypeItem("ADDRESS"))
                            groupedPlaces[PlaceEntity.Type.ADDRESS]?.forEach {
                                content.add(PlaceItemModel.PlaceItem(it))
                            }
                        }
                    }
                }
                notifyDataSetChanged()
            }
            is PlaceListState.RecentPlaces -> {
                // The title is always added here, even when both the new places and the remembered
                // stops are empty.
                clearSearches()
                content.clear()
                if (state.showMyLocationOption) content.add(PlaceItemModel.MyLocationItem)
                content.add(PlaceItemModel.HeaderItem("Recent searches"))
                // Truck stops come before the place sections. With the location row, 2 remembered
                // stops, 1 city and 2 addresses, this gives 1+1+(1+2)+(1+1)+(1+2) = 10 rows.
                if (!recentStops.isNullOrEmpty()) {
                    content.add(PlaceItemModel.HeaderTypeItem("TRUCK STOPS"))
                    recentStops?.forEach { content.add(PlaceItemModel.TruckStopItem(it, true)) }
                }
                if (state.places.isNotEmpty()) {
                    state.places.groupBy { it.placeEntity.type }.let { groupedPlaces ->
                        if (groupedPlaces.containsKey(PlaceEntity.Type.CITY)) {
                            content.add(PlaceItemModel.HeaderTypeItem("CITY"))
                            groupedPlaces[PlaceEntity.Type.CITY]?.forEach {
                                content.add(PlaceItemModel.PlaceItem(it))
                            }
                        }
                        if (groupedPlaces.containsKey(PlaceEntity.Type.ADDRESS)) {
                            content.add(PlaceItemModel.HeaderTypeItem("ADDRESS"))
                            groupedPlaces[PlaceEntity.Type.ADDRESS]?.forEach {
                                content.add(PlaceItemModel.PlaceItem(it))
                            }
                        }
                    }
                }
                // Cached only after the list is built, so the branch above still reads the earlier
                // recent stops rather than these places.
                recentPlaces = state.places
                notifyDataSetChanged()
            }
            is PlaceListState.RecentTruckStops -> {
                // Same layout as the recent-places case, but here the truck stops are new and the
                // places come from the cache.
                clearSearches()
                content.clear()
                if (state.showMyLocationOption) content.add(PlaceItemModel.MyLocationItem)
                content.add(PlaceItemModel.HeaderItem("Recent searches"))
                if (state.truckStops.isNotEmpty()) {
                    content.add(PlaceItemModel.HeaderTypeItem("TRUCK STOPS"))
                    state.truckStops.forEach { content.add(PlaceItemModel.TruckStopItem(it, true)) }
                }
                if (!recentPlaces.isNullOrEmpty()) {
                    recentPlaces?.groupBy { it.placeEntity.type }?.let { groupedPlaces ->
                        if (groupedPlaces.containsKey(PlaceEntity.Type.CITY)) {
                            content.add(PlaceItemModel.HeaderTypeItem("CITY"))
                            groupedPlaces[PlaceEntity.Type.CITY]?.forEach {
                                content.add(PlaceItemModel.PlaceItem(it))
                            }
                        }
                        if (groupedPlaces.containsKey(PlaceEntity.Type.ADDRESS)) {
                            content.add(PlaceItemModel.HeaderTypeItem("ADDRESS"))
                            groupedPlaces[PlaceEntity.Type.ADDRESS]?.forEach {
                                content.add(PlaceItemModel.PlaceItem(it))
                            }
                        }
                    }
                }
                // Remembered so a later RecentPlaces state can show these stops beside the new
                // places.
                recentStops = state.truckStops
                notifyDataSetChanged()
            }
            is PlaceListState.SearchedPlaces -> {
                // Same as the recent-places case, minus the title; the truck stops come from the
                // last SearchedTruckStops state, if any.
                clearRecentSearches()
                content.clear()
                if (state.showMyLocationOption) content.add(PlaceItemModel.MyLocationItem)
                if (!stops.isNullOrEmpty()) {
                    content.add(PlaceItemModel.HeaderTypeItem("TRUCK STOPS"))
                    stops?.forEach { content.add(PlaceItemModel.TruckStopItem(it, false)) }
                }
                if (state.places.isNotEmpty()) {
                    state.places.groupBy { it.placeEntity.type }.let { groupedPlaces ->
                        if (groupedPlaces.containsKey(PlaceEntity.Type.CITY)) {
                            content.add(PlaceItemModel.HeaderTypeItem("CITY"))
                            groupedPlaces[PlaceEntity.Type.CITY]?.forEach {
                                content.add(PlaceItemModel.PlaceItem(it))
                            }
                        }
                        if (groupedPlaces.containsKey(PlaceEntity.Type.ADDRESS)) {
                            content.add(PlaceItemModel.HeaderTypeItem("ADDRESS"))
                            groupedPlaces[PlaceEntity.Type.ADDRESS]?.forEach {
                                content.add(PlaceItemModel.PlaceItem(it))
                            }
                        }
                    }
                }
                // Remembered so a later SearchedTruckStops state can show these places beside the
                // new stops.
                places = state.places
                notifyDataSetChanged()
            }
            is PlaceListState.SearchedTruckStops -> {
                // New searched truck stops are shown first, then the cached searched places
                // grouped by type.
                clearRecentSearches()
                content.clear()
                if (state.showMyLocationOption) content.add(PlaceItemModel.MyLocationItem)
                if (state.truckStops.isNotEmpty()) {
                    content.add(PlaceItemModel.HeaderTypeItem("TRUCK STOPS"))
                    state.truckStops.forEach { content.add(PlaceItemModel.TruckStopItem(it, false)) }
                }
                if (!places.isNullOrEmpty()) {
                    places?.groupBy { it.placeEntity.type }?.let { groupedPlaces ->
                        if (groupedPlaces.containsKey(PlaceEntity.Type.CITY)) {
                            content.add(PlaceItemModel.HeaderTypeItem("CITY"))
                            groupedPlaces[PlaceEntity.Type.CITY]?.forEach {
                                content.add(PlaceItemModel.PlaceItem(it))
                            }
                        }
                        if (groupedPlaces.containsKey(PlaceEntity.Type.ADDRESS)) {
                            content.add(PlaceItemModel.HeaderTypeItem("ADDRESS"))
                            groupedPlaces[PlaceEntity.Type.ADDRESS]?.forEach {
                                content.add(PlaceItemModel.PlaceItem(it))
                            }
                        }
                    }
                }
                // Remembered so a later SearchedPlaces state can show these stops.
                stops = state.truckStops
                notifyDataSetChanged()
            }
            is PlaceListState.Clear -> {
                clearRecentSearches()
                clearSearches()
                content.clear()
                // Every branch redraws the whole list; no per-item change is reported.
                notifyDataSetChanged()
            }
        }
        // Stored for every state, empty ones and Clear included.
        previousState = state
    }

    /**
     * Returns the last state passed to showState, or null if it was never called.
     */
    fun getPreviousState() = previousState

    /**
     * Called by the searched states and Clear, so searched data never mixes with older recent
     * lists.
     */
    private fun clearRecentSearches() {
        recentPlaces = null
        recentStops = null
    }

    /**
     * Called by the recent states and Clear, so recent data never mixes with older search results.
     */
    private fun clearSearches() {
        places = null
        stops = null
    }
}
