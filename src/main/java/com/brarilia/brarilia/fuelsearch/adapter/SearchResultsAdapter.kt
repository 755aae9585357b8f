/*
 * Builds the fuel-search result list from whatever state updateState receives. Each call clears
 * the rows, rebuilds them in one pass and then sends a single full refresh. Four cached lists let
 * a page of places and a page of truck stops show together. The nearby pages share searchedPlaces
 * and truckStops, the search pages share groupedPlaces and recentTruckStops, and each state wipes
 * the caches its pair does not use. getItemViewType, onCreateViewHolder and the holder casts in
 * onBindViewHolder all rely on the same codes 0 to 4.
 */
package com.brarilia.brarilia.fuelsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.l0
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.fuelsearch.adapter.holder.ActionHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.PlaceHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.RecentSearchesHeaderHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.SectionHeaderHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.TruckStopViewHolder
import com.brarilia.brarilia.fuelsearch.adapter.model.ActionUiModel
import com.brarilia.brarilia.fuelsearch.adapter.model.PositionItem
import com.brarilia.brarilia.fuelsearch.adapter.model.RecentSearchesHeaderModel
import com.brarilia.brarilia.fuelsearch.adapter.model.SearchItemBase
import com.brarilia.brarilia.fuelsearch.adapter.model.SearchedPlaceItem
import com.brarilia.brarilia.fuelsearch.adapter.model.TruckStopItem
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelActionHandler
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.AppendLoadState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.EndOfPagingState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.IdleState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NearbyPlacesPage
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NearbyTruckStopsPage
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PrependLoadState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RefreshLoadState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchPlacesPage
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchTruckStopsPage

class SearchResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order. The add...Section helpers only append and never notify, so any caller
     * outside updateState must refresh the view itself.
     */
    val items: ArrayList<SearchItemBase> = arrayListOf()
    /**
     * Holds the last value passed to updateState, stored after the list is rebuilt and notified.
     */
    var currentState: l0? = null

    var locationListener: FindFuelActionHandler? = null
    var placeListener: FindFuelActionHandler? = null
    var truckStopListener: FindFuelActionHandler? = null

    // Last loaded lists, kept so a later state can show them again next to its own results
    var searchedPlaces: List<PlaceUiModel.SearchedPlaceUiModel>? = null
    var truckStops: List<PlaceUiModel.TruckStopModel>? = null

    /**
     * Truck stops from the last SearchTruckStopsPage, shown again by SearchPlacesPage and
     * AppendLoadState.
     */
    var recentTruckStops: List<PlaceUiModel.TruckStopModel>? = null
    /**
     * Places from the last SearchPlacesPage, shown again by SearchTruckStopsPage and
     * PrependLoadState.
     */
    var groupedPlaces: List<PlaceUiModel.SearchedPlaceUiModel>? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items.getOrNull(position)
        // Header rows carry no click handler, so they return before the click-handling branches.
        if (model is RecentSearchesHeaderModel) {
            (holder as RecentSearchesHeaderHolder).bindItem(model, null)
            return
        }

        when (model) {
            is ActionUiModel -> {
                // The listener is read at bind time, so replacing locationListener later only
                // affects rows bound after that. A null listener makes the click do nothing.
                val listener = locationListener
                (holder as ActionHolder).itemView.setOnClick {
                    listener?.invoke(ActionUiModel)
                }
            }

            is SearchedPlaceItem -> (holder as PlaceHolder).bindModel(model, placeListener)
            is TruckStopItem -> (holder as TruckStopViewHolder).bindTruckStop(
                model,
                truckStopListener
            )

            is PositionItem -> (holder as SectionHeaderHolder).bindItem(model, null)

            else -> return
        }
    }

    /**
     * The codes returned here are the viewType values onCreateViewHolder switches on. Any other
     * item class throws, and so does a position outside items, because getOrNull gives null.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val model = items.getOrNull(position)) {
            is ActionUiModel -> 0
            is SearchedPlaceItem -> 1
            is RecentSearchesHeaderModel -> 2
            is TruckStopItem -> 3
            is PositionItem -> 4
            else -> throw IllegalArgumentException("Invalid view type for class: ${model?.javaClass?.simpleName}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                return ActionHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_current_location_option, parent, false)
                )
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_searched_place, parent, false)
                return PlaceHolder(view)
            }

            2 -> {
                return RecentSearchesHeaderHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_recent_searches_header, parent, false)
                )
            }

            // Truck stops reuse the searched-place layout but bind through a different holder, so
            // they need their own code.
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_searched_place, parent, false)
                return TruckStopViewHolder(view)
            }

            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_header, parent, false)
                return SectionHeaderHolder(view)
            }

            else -> throw IllegalArgumentException("ViewHolder couldn't be created for type: $viewType")
        }
    }

    /**
     * Appends a header row followed by one row per place, in list order. An empty list would leave
     * a lone header, which updateState avoids by checking first.
     */
    fun addAddressSection(list: List<PlaceUiModel.SearchedPlaceUiModel>) {
        items += PositionItem(R.string.title_addresses)
        items += list.map { SearchedPlaceItem(it) }
    }

    fun addCitySection(list: List<PlaceUiModel.SearchedPlaceUiModel>) {
        items += PositionItem(R.string.title_cities)
        items += list.map { SearchedPlaceItem(it) }
    }

    /**
     * Same header-then-rows pattern, wrapping each stop in a TruckStopItem so that getItemViewType
     * gives it code 3.
     */
    fun addTruckStopSection(list: List<PlaceUiModel.TruckStopModel>) {
        items += PositionItem(R.string.title_truck_stops)
        items += list.map { TruckStopItem(it) }
    }

    /**
     * Every branch clears items before refilling, so rows from two states never mix. The Action
     * row, when endOfPagination is set, is always added first. A state that matches no branch
     * leaves items as they were, but it still triggers the refresh and is stored in currentState.
     */
    fun updateState(state: l0) {
        when (state) {
            is AppendLoadState -> {
                truckStops = null
                searchedPlaces = null
                items.clear()
                groupedPlaces = null

                if (state.endOfPagination) {
                    items += ActionUiModel
                }

                val list = recentTruckStops

                if (list != null && list.isNotEmpty()) {
                    addTruckStopSection(list)
                }
            }

            is EndOfPagingState -> {
                // Keeps only truckStops, shown under the recent-searches header, and clears the
                // other three caches.
                recentTruckStops = null
                groupedPlaces = null
                items.clear()
                searchedPlaces = null

                if (state.endOfPagination) {
                    items += ActionUiModel
                }

                // This local shadows the items field, which is why rows are added through
                // this.items below.
                val items = truckStops

                if (items != null && items.isNotEmpty()) {
                    this.items += RecentSearchesHeaderModel
                    addTruckStopSection(items)
                }
            }

            is IdleState -> {
                // Resets to an empty list with all four caches cleared, so the next page shows
                // only its own results.
                truckStops = null
                searchedPlaces = null
                recentTruckStops = null
                groupedPlaces = null
                items.clear()
            }

            is NearbyPlacesPage -> {
                // Nearby places page: the header, then any truckStops cached from a
                // NearbyTruckStopsPage, then the new places. The search-side caches are dropped.
                recentTruckStops = null
                groupedPlaces = null
                items.clear()

                if (state.endOfPagination) {
                    items += ActionUiModel
                }

                items += RecentSearchesHeaderModel

                val stops = truckStops
                if (stops != null && stops.isNotEmpty()) {
                    addTruckStopSection(stops)
                }

                // The cast checks no elements, so places must hold only SearchedPlaceUiModel
                // values or the placeEntity read in groupBy fails.
                @Suppress("UNCHECKED_CAST")
                val places = state.places as List<PlaceUiModel.SearchedPlaceUiModel>
                if (places.isNotEmpty()) {
                    // Cities always come before addresses, whatever order the places arrive in,
                    // and places of any other type are left out. For example, [A city, B address,
                    // C city] gives a Cities header, A, C, then an Addresses header and B.
                    places.groupBy { it.placeEntity.type }.apply {
                        get(PlaceEntity.Type.CITY)?.let { addCitySection(it) }
                        get(PlaceEntity.Type.ADDRESS)?.let { addAddressSection(it) }
                    }
                }

                // Cached so that a following NearbyTruckStopsPage or RefreshLoadState can show
                // these places again.
                searchedPlaces = places
            }

            is NearbyTruckStopsPage -> {
                // Counterpart of the nearby places page: the header, the new stops, then cached
                // searchedPlaces. The stop section therefore stays above the place sections
                // whichever page came last.
                recentTruckStops = null
                groupedPlaces = null
                items.clear()

                if (state.endOfPagination) {
                    items += ActionUiModel
                }

                items += RecentSearchesHeaderModel

                @Suppress("UNCHECKED_CAST")
                val stops = state.truckStops as List<PlaceUiModel.TruckStopModel>
                if (stops.isNotEmpty()) {
                    addTruckStopSection(stops)
                }

                val places = searchedPlaces
                if (places != null && places.isNotEmpty()) {
                    places.groupBy { it.placeEntity.type }.apply {
                        get(PlaceEntity.Type.CITY)?.let { addCitySection(it) }
                        get(PlaceEntity.Type.ADDRESS)?.let { addAddressSection(it) }
                    }
                }

                // Cached for a following NearbyPlacesPage or EndOfPagingState.
                truckStops = stops
            }

            is PrependLoadState -> {
                // Shows cached groupedPlaces with no header and clears the other three caches.
                truckStops = null
                searchedPlaces = null
                items.clear()
                recentTruckStops = null
                if (state.endOfPagination) {
                    items += ActionUiModel
                }

                val list = groupedPlaces

                if (list != null && list.isNotEmpty()) {
                    list.groupBy { it.placeEntity.type }.apply {
                        get(PlaceEntity.Type.CITY)?.let { addCitySection(it) }
                        get(PlaceEntity.Type.ADDRESS)?.let { addAddressSection(it) }
                    }
                }
            }

            is RefreshLoadState -> {
                // Shows cached searchedPlaces under the recent-searches header, which is left out
                // entirely when there are none. searchedPlaces is the only cache kept.
                recentTruckStops = null
                groupedPlaces = null
                items.clear()
                truckStops = null

                if (state.endOfPagination) {
                    items += ActionUiModel
                }

                val list = searchedPlaces

                if (list != null && list.isNotEmpty()) {
                    items += RecentSearchesHeaderModel

                    list.groupBy { it.placeEntity.type }.apply {
                        get(PlaceEntity.Type.CITY)?.let { addCitySection(it) }
                        get(PlaceEntity.Type.ADDRESS)?.let { addAddressSection(it) }
                    }
                }
            }

            is SearchPlacesPage -> {
                // Search results page: cached recentTruckStops first, then the new places grouped
                // into cities and addresses, with no recent-searches header. The nearby caches are
                // dropped.
                truckStops = null
                searchedPlaces = null
                items.clear()

                if (state.endOfPagination) {
                    items += ActionUiModel
                }

                val stops = recentTruckStops
                if (stops != null && stops.isNotEmpty()) {
                    addTruckStopSection(stops)
                }

                @Suppress("UNCHECKED_CAST")
                val places = state.places as List<PlaceUiModel.SearchedPlaceUiModel>
                if (places.isNotEmpty()) {
                    places.groupBy { it.placeEntity.type }.apply {
                        get(PlaceEntity.Type.CITY)?.let { addCitySection(it) }
                        get(PlaceEntity.Type.ADDRESS)?.let { addAddressSection(it) }
                    }
                }

                // Cached for a following SearchTruckStopsPage or PrependLoadState.
                groupedPlaces = places
            }

            is SearchTruckStopsPage -> {
                // Counterpart of SearchPlacesPage: the new stops, then cached groupedPlaces.
                truckStops = null
                searchedPlaces = null
                items.clear()

                if (state.endOfPagination) {
                    items += ActionUiModel
                }

                @Suppress("UNCHECKED_CAST")
                val list = state.truckStops as List<PlaceUiModel.TruckStopModel>
                if (list.isNotEmpty()) {
                    addTruckStopSection(list)
                }

                val places = groupedPlaces
                if (places != null && places.isNotEmpty()) {
                    places.groupBy { it.placeEntity.type }.apply {
                        get(PlaceEntity.Type.CITY)?.let { addCitySection(it) }
                        get(PlaceEntity.Type.ADDRESS)?.let { addAddressSection(it) }
                    }
                }

                // Cached for a following SearchPlacesPage or AppendLoadState.
                recentTruckStops = list
            }
        }

        // The whole list was replaced, so a full data-set change is the only notification that
        // fits it. Without it the RecyclerView would keep the old count and rows.
        notifyDataSetChanged()
        currentState = state
    }
}
